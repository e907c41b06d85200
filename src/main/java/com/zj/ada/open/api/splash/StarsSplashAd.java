/*
 * Declares callbacks for a splash ad's show, show error, click, close and skip events.
 */
package com.zj.ada.open.api.splash;

import com.zj.ada.ads.ErrorBody;

public interface StarsSplashAd {
    interface SplashAdListener {
        void onSplashAdShow();

        void onSplashAdShowError(ErrorBody adInfo);

        void onSplashAdClick();
        void onSplashAdClose();

        void onSplashAdSkip();
    }
}
