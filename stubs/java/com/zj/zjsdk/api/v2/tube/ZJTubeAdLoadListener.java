package com.zj.zjsdk.api.v2.tube;

/** Stand-in for the ZJ SDK interface com.zj.zjsdk.api.v2.tube.ZJTubeAdLoadListener. */
public interface ZJTubeAdLoadListener {
    void onAdLoaded(ZJTubeAd ad);

    void onError(int code, String message);
}
