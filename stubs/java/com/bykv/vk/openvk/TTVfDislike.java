package com.bykv.vk.openvk;

/** Stand-in for the CSJ "vk" SDK interface com.bykv.vk.openvk.TTVfDislike (only its nested callback is used). */
public interface TTVfDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
