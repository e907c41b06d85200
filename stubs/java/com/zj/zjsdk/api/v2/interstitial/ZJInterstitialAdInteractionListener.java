package com.zj.zjsdk.api.v2.interstitial;

/** Stand-in for the ZJ SDK interface com.zj.zjsdk.api.v2.interstitial.ZJInterstitialAdInteractionListener. */
public interface ZJInterstitialAdInteractionListener {
    void onInterstitialAdClick();

    void onInterstitialAdClose();

    void onInterstitialAdShow();

    void onInterstitialAdShowError(int code, String message);
}
