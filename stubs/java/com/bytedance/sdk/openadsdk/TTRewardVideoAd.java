package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the CSJ/Pangle SDK reward video ad com.bytedance.sdk.openadsdk.TTRewardVideoAd.
 * Showing reports show on the main Looper and keeps the ad as the one on screen; closeShown() (the
 * user closing after the video) reports video complete, the reward (onRewardVerify: valid, amount
 * 1) and then close.
 */
public class TTRewardVideoAd {
    /** Keys of the extra Bundle of onRewardArrived. */
    public static final String REWARD_EXTRA_KEY_REWARD_NAME = "reward_extra_key_reward_name";
    public static final String REWARD_EXTRA_KEY_REWARD_AMOUNT = "reward_extra_key_reward_amount";
    public static final String REWARD_EXTRA_KEY_REWARD_PROPOSE = "reward_extra_key_reward_propose";
    private static TTRewardVideoAd shownAd;
    private RewardAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;
    private boolean shown;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    TTRewardVideoAd() {
    }

    /** Closes the reward video on screen after its reward. False when none is shown. */
    public static boolean closeShown() {
        TTRewardVideoAd ad = shownAd;
        if (ad == null) {
            return false;
        }
        shownAd = null;
        if (ad.listener != null) {
            ad.listener.onVideoComplete();
            // The reward is fixed at amount 1 with an empty name, and onRewardArrived is never
            // called, unlike the real SDK, which takes the reward from the ad's setup and also
            // reports onRewardArrived.
            ad.listener.onRewardVerify(true, 1, "", 0, null);
            ad.listener.onAdClose();
        }
        return true;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        if (shown || activity == null) {
            return;
        }
        shown = true;
        shownAd = this;
        TTAdNative.MAIN.post(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
    }
}
