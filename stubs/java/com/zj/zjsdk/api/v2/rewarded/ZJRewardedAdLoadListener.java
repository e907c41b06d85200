package com.zj.zjsdk.api.v2.rewarded;

/** Stand-in for the ZJ SDK interface com.zj.zjsdk.api.v2.rewarded.ZJRewardedAdLoadListener. */
public interface ZJRewardedAdLoadListener {
    void onAdLoaded(ZJRewardedAd ad);

    void onError(int code, String message);
}
