package com.bykv.vk.openvk;

import android.app.Activity;

/**
 * Stand-in for the CSJ "vk" SDK full-screen video ad com.bykv.vk.openvk.TTFullVideoObject.
 * Showing reports show on the main Looper and keeps the ad as the one on screen until
 * closeShown() (the user's close after the video).
 */
public class TTFullVideoObject {
    private static TTFullVideoObject shownAd;
    private FullVideoVsInteractionListener listener;
    private boolean shown;

    public interface FullVideoVsInteractionListener {
        void onShow();

        void onVideoBarClick();

        void onClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    TTFullVideoObject() {
    }

    /** Closes the full-screen video on screen after it played through. False when none is shown. */
    public static boolean closeShown() {
        TTFullVideoObject ad = shownAd;
        if (ad == null) {
            return false;
        }
        shownAd = null;
        if (ad.listener != null) {
            ad.listener.onVideoComplete();
            ad.listener.onClose();
        }
        return true;
    }

    public void setFullScreenVideoAdInteractionListener(FullVideoVsInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullVideoVs(Activity activity) {
        if (shown || activity == null) {
            return;
        }
        shown = true;
        shownAd = this;
        // Nothing is drawn; the SDK plays the video in its own full-screen activity.
        TTVfNative.MAIN.post(() -> {
            if (listener != null) {
                listener.onShow();
            }
        });
    }
}
