package com.zj.zjsdk.api.v2.nativead;

/** Stand-in for the ZJ SDK interface com.zj.zjsdk.api.v2.nativead.ZJNativeAdInteractionListener. */
public interface ZJNativeAdInteractionListener {
    void onNativeAdShow();

    void onNativeAdClick();

    void onNativeAdRenderFailed(int code, String message);

    void onDownloadTipsDialogShow();

    void onDownloadTipsDialogDismiss();
}
