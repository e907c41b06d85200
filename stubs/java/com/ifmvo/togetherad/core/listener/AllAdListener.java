package com.ifmvo.togetherad.core.listener;

/** Stand-in for the TogetherAd interface com.ifmvo.togetherad.core.listener.AllAdListener: told about every request. */
public interface AllAdListener {
    void onAdStartRequest(String provider, String alias);

    void onAdLoaded(String provider, String alias);

    void onAdFailed(String provider, String alias, String failedMsg);
}
