/*
 * Declares callbacks for an interstitial ad's display, a display error carrying an ErrorBody, a
 * click and a close.
 */
package com.zj.ada.open.api.interstitial;

import com.zj.ada.ads.ErrorBody;

public interface StarsInterstitialAd {

    interface InterstitialAdListener {
        void onInterstitialAdShow();

        void onInterstitialAdShowError(ErrorBody adInfo);

        void onInterstitialAdClick();
        void onInterstitialAdClose();
    }

}
