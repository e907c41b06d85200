package com.zj.zjsdk.api.v2.rewarded;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ZJ SDK rewarded video ad com.zj.zjsdk.api.v2.rewarded.ZJRewardedAd. No
 * network: a load answers on the main Looper with one ad; show(Activity) reports show and keeps the
 * ad as the one on screen; closeShown() (the user closing after the video) reports the reward
 * (onRewardVerify) and then close.
 */
public class ZJRewardedAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static ZJRewardedAd shownAd;
    private final String posId;
    private final String userId;
    private ZJRewardedAdInteractionListener listener;
    private boolean shown;

    ZJRewardedAd(String posId, String userId) {
        this.posId = posId;
        this.userId = userId;
    }

    public static void loadAd(Activity activity, String posId, String userId, ZJRewardedAdLoadListener listener) {
        MAIN.post(() -> listener.onAdLoaded(new ZJRewardedAd(posId, userId)));
    }

    /** Closes the rewarded ad on screen after its reward. False when none is shown. */
    public static boolean closeShown() {
        ZJRewardedAd ad = shownAd;
        if (ad == null) {
            return false;
        }
        shownAd = null;
        if (ad.listener != null) {
            ad.listener.onRewardVerify("{\"pos_id\":\"" + ad.posId + "\",\"user_id\":\"" + ad.userId + "\"}");
            ad.listener.onRewardedAdClose();
        }
        return true;
    }

    public boolean isValid() {
        return !shown;
    }

    public void setAdInteractionListener(ZJRewardedAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (shown || activity == null || activity.isFinishing()) {
            if (listener != null) {
                listener.onRewardedAdShowError(-1, shown ? "ad already shown" : "no activity");
            }
            return;
        }
        shown = true;
        shownAd = this;
        if (listener != null) {
            listener.onRewardedAdShow();
        }
    }
}
