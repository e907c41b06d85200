/*
 * Reward-video callbacks with the same three methods as AdListener.
 */
package com.cj.sg.lib_ad.callback;

public interface MyRewardListener {
    void onAdShow(String message);

    void onAdClose(String message);

    /**
     * 验证奖励是否成功
     * @param b 是否成功
     */
    void onAdRewardVerify(String s, boolean b, int i, String s1);
}
