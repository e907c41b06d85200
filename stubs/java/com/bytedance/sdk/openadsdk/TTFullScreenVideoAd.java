package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for the CSJ/Pangle SDK full-screen video ad com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.
 * Showing reports show on the main Looper (so a listener set just after the show call gets it) and
 * keeps the ad as the one on screen until closeShown() (the user's close after the video).
 */
public class TTFullScreenVideoAd {
    private static TTFullScreenVideoAd shownAd;
    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    TTFullScreenVideoAd() {
    }

    /** Closes the full-screen video on screen after it played through. False when none is shown. */
    public static boolean closeShown() {
        TTFullScreenVideoAd ad = shownAd;
        if (ad == null) {
            return false;
        }
        shownAd = null;
        if (ad.listener != null) {
            ad.listener.onVideoComplete();
            ad.listener.onAdClose();
        }
        return true;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        showFullScreenVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, null);
    }

    /**
     * The scene arguments are ignored and no video plays. Only closeShown() ends the ad and
     * reports completion and close, whereas the real SDK plays the video and reports these itself.
     */
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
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
