package com.zj.zjsdk.api.v2.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ZJ SDK interstitial ad com.zj.zjsdk.api.v2.interstitial.ZJInterstitialAd.
 * No network: a load answers on the main Looper with one ad; show(Activity) reports show and keeps
 * the ad as the one on screen until closeShown() (the user's close) reports close.
 */
public class ZJInterstitialAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static ZJInterstitialAd shownAd;
    private ZJInterstitialAdInteractionListener listener;
    private boolean shown;

    public static void loadAd(Activity activity, String posId, ZJInterstitialAdLoadListener listener) {
        MAIN.post(() -> listener.onAdLoaded(new ZJInterstitialAd()));
    }

    /** Closes the interstitial on screen, as the user's close button does. False when none is shown. */
    public static boolean closeShown() {
        ZJInterstitialAd ad = shownAd;
        if (ad == null) {
            return false;
        }
        shownAd = null;
        if (ad.listener != null) {
            ad.listener.onInterstitialAdClose();
        }
        return true;
    }

    public boolean isValid() {
        return !shown;
    }

    public void setAdInteractionListener(ZJInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (shown || activity == null || activity.isFinishing()) {
            if (listener != null) {
                listener.onInterstitialAdShowError(-1, shown ? "ad already shown" : "no activity");
            }
            return;
        }
        shown = true;
        shownAd = this;
        if (listener != null) {
            listener.onInterstitialAdShow();
        }
    }
}
