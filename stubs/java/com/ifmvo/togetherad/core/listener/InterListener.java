package com.ifmvo.togetherad.core.listener;

/** Stand-in for the TogetherAd interface com.ifmvo.togetherad.core.listener.InterListener. */
public interface InterListener {
    void onAdStartRequest(String provider);

    void onAdLoaded(String provider);

    void onAdFailed(String provider, String failedMsg);

    void onAdFailedAll(String failedMsg);

    void onAdClicked(String provider);

    void onAdExpose(String provider);

    void onAdClose(String provider);
}
