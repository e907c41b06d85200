package com.ifmvo.togetherad.core.listener;

/** Stand-in for the TogetherAd interface com.ifmvo.togetherad.core.listener.RewardListener. */
public interface RewardListener {
    void onAdStartRequest(String provider);

    void onAdLoaded(String provider);

    void onAdFailed(String provider, String failedMsg);

    void onAdFailedAll(String failedMsg);

    void onAdClicked(String provider);

    void onAdShow(String provider);

    void onAdExpose(String provider);

    void onAdVideoCached(String provider);

    void onAdVideoComplete(String provider);

    void onAdRewardVerify(String provider);

    void onAdClose(String provider);
}
