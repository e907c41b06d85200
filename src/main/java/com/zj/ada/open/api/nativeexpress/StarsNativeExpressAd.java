/*
 * Declares callbacks a native express ad uses for being shown, a show failure, a click and
 * closing.
 */
package com.zj.ada.open.api.nativeexpress;

import com.zj.ada.ads.ErrorBody;

public interface StarsNativeExpressAd {

    interface NativeExpressAdListener {
        void onNativeExpressAdShow();

        void onNativeExpressAdShowError(ErrorBody adInfo);

        void onNativeExpressAdClick();
        void onNativeExpressAdClose();
    }

}
