package com.zj.zjsdk.api.v2.splash;

/** Stand-in for the ZJ SDK interface com.zj.zjsdk.api.v2.splash.ZJSplashAdInteractionListener. */
public interface ZJSplashAdInteractionListener {
    void onSplashAdClick();

    void onSplashAdShow();

    void onSplashAdShowError(int code, String message);

    void onSplashAdClose();
}
