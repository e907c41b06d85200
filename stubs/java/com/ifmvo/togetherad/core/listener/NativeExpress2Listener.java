package com.ifmvo.togetherad.core.listener;

import java.util.List;

/** Stand-in for the TogetherAd interface com.ifmvo.togetherad.core.listener.NativeExpress2Listener. */
public interface NativeExpress2Listener {
    void onAdStartRequest(String provider);

    void onAdLoaded(String provider, List<?> adList);

    void onAdFailed(String provider, String failedMsg);

    void onAdFailedAll(String failedMsg);
}
