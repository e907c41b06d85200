package com.cj.sg.lib_ad.callback;

/**
 * Reward video callbacks: StimulateAd (through AppADUtils.getStimulateAd), RewardAd and
 * RewardedAdController (through AppAdManager.showPanel).
 */
public interface AdListener {
    void onAdShow(String message);

    void onAdClose(String message);

    /**
     * 验证奖励是否成功
     * @param b 是否成功
     */
    void onAdRewardVerify(String s, boolean b, int i, String s1);
}
