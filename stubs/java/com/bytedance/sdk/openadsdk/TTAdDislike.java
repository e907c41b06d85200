package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ/Pangle SDK interface com.bytedance.sdk.openadsdk.TTAdDislike (only its nested callback is used). */
public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
