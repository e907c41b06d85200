package com.bykv.vk.openvk;

import android.content.Context;

/** Stand-in for the CSJ "vk" SDK class com.bykv.vk.openvk.TTVfManager. */
public class TTVfManager {
    TTVfManager() {
    }

    public TTVfNative createVfNative(Context context) {
        return new TTVfNative(context);
    }
}
