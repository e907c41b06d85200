package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** Stand-in for the CSJ/Pangle SDK interface com.bytedance.sdk.openadsdk.TTNativeAd (self-render ad; the callers only use its dislike members). */
public interface TTNativeAd {
    DislikeInfo getDislikeInfo();

    void setDislikeDialog(TTDislikeDialogAbstract dialog);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);
}
