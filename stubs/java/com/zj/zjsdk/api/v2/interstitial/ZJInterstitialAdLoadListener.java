package com.zj.zjsdk.api.v2.interstitial;

/** Stand-in for the ZJ SDK interface com.zj.zjsdk.api.v2.interstitial.ZJInterstitialAdLoadListener. */
public interface ZJInterstitialAdLoadListener {
    void onAdLoaded(ZJInterstitialAd ad);

    void onError(int code, String message);
}
