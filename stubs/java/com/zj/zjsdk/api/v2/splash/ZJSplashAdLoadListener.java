package com.zj.zjsdk.api.v2.splash;

/** Stand-in for the ZJ SDK interface com.zj.zjsdk.api.v2.splash.ZJSplashAdLoadListener. */
public interface ZJSplashAdLoadListener {
    void onAdLoaded(ZJSplashAd ad);

    void onError(int code, String message);
}
