package com.zj.zjsdk.api.v2.rewarded;

/** Stand-in for the ZJ SDK interface com.zj.zjsdk.api.v2.rewarded.ZJRewardedAdInteractionListener. */
public interface ZJRewardedAdInteractionListener {
    void onRewardVerify(String rewardRespStr);

    void onRewardedAdClick();

    void onRewardedAdShow();

    void onRewardedAdClose();

    void onRewardedAdShowError(int code, String message);
}
