/*
 * Wraps one reward Bundle and reads three fields by the SDK's keys, each guarded against a null
 * Bundle.
 */
package util;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Reads the reward of a CSJ reward video from the extra Bundle of onRewardArrived. A missing Bundle
 * reads as no reward (0, null, 0).
 */
public class RewardBundleParser {
    public final Bundle extraInfo;

    public RewardBundleParser(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public int getRewardAmount() {
        // Bundle getters return their type's default for a missing key, so an absent amount also
        // reads 0, an absent name null and an absent percent 0f.
        return extraInfo == null ? 0 : extraInfo.getInt(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_AMOUNT);
    }

    public String getRewardName() {
        return extraInfo == null ? null : extraInfo.getString(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_NAME);
    }

    /**
     * The share of the full reward the SDK suggests giving, e.g. 0.5 after half the video.
     */
    public float getSuggestedPercent() {
        return extraInfo == null ? 0f : extraInfo.getFloat(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_PROPOSE);
    }
}
