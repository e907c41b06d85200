/*
 * Declares the callbacks a native ad uses to report show, show error, click and close.
 */
package com.zj.ada.open.api.nativeexpress;

import com.zj.ada.ads.ErrorBody;

public interface StarsNativeAd {

    interface NativeAdListener {
        void onNativeAdShow();

        void onNativeAdShowError(ErrorBody adInfo);

        void onNativeAdClick();
        void onNativeAdClose();
    }

}
