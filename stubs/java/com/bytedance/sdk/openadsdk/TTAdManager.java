package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the CSJ/Pangle SDK class com.bytedance.sdk.openadsdk.TTAdManager. */
public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
