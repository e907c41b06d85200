package com.bykv.vk.openvk;

import android.app.Activity;

/**
 * Stand-in for the CSJ "vk" SDK reward video ad com.bykv.vk.openvk.TTRdVideoObject. Showing
 * reports show on the main Looper and keeps the ad as the one on screen; closeShown() (the user
 * closing after the video) reports video complete, the reward (onRdVerify: valid, amount 1) and
 * close. Events go to the listener set with setRewardPlayAgainInteractionListener, the only one the
 * callers set.
 */
public class TTRdVideoObject {
    private static TTRdVideoObject shownAd;
    private RdVrInteractionListener listener;
    private TTAppDownloadListener downloadListener;
    private boolean shown;

    public interface RdVrInteractionListener {
        void onShow();

        void onVideoBarClick();

        void onClose();

        void onVideoComplete();

        void onVideoError();

        void onRdVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }

    TTRdVideoObject() {
    }

    /** Closes the reward video on screen after its reward. False when none is shown. */
    public static boolean closeShown() {
        TTRdVideoObject ad = shownAd;
        if (ad == null) {
            return false;
        }
        shownAd = null;
        if (ad.listener != null) {
            ad.listener.onVideoComplete();
            ad.listener.onRdVerify(true, 1, "", 0, null);
            ad.listener.onClose();
        }
        return true;
    }

    public void setRewardPlayAgainInteractionListener(RdVrInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void showRdVideoVr(Activity activity, TTVfConstant.RitScenes scene, String sceneName) {
        if (shown || activity == null) {
            return;
        }
        shown = true;
        shownAd = this;
        TTVfNative.MAIN.post(() -> {
            if (listener != null) {
                listener.onShow();
            }
        });
    }
}
