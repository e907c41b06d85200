package com.ifmvo.togetherad.core.helper;

import android.app.Activity;

import com.ifmvo.togetherad.core.listener.RewardListener;

/**
 * Stand-in for the TogetherAd class com.ifmvo.togetherad.core.helper.AdHelperReward. No network:
 * load() answers on the main Looper (loaded, video cached); show() reports show and expose and
 * keeps the ad on screen; closeShown() (the user closing after the video) reports video complete,
 * the reward and close.
 */
public class AdHelperReward {
    private static AdHelperReward shownHelper;
    private final Activity activity;
    private final String alias;
    private final RewardListener listener;
    private boolean loaded;

    public AdHelperReward(Activity activity, String alias, RewardListener listener) {
        this.activity = activity;
        this.alias = alias;
        this.listener = listener;
    }

    /** Closes the reward video on screen after its reward. False when none is shown. */
    public static boolean closeShown() {
        AdHelperReward helper = shownHelper;
        if (helper == null) {
            return false;
        }
        shownHelper = null;
        helper.listener.onAdVideoComplete(AdHelperBanner.PROVIDER);
        helper.listener.onAdRewardVerify(AdHelperBanner.PROVIDER);
        helper.listener.onAdClose(AdHelperBanner.PROVIDER);
        return true;
    }

    public void load() {
        listener.onAdStartRequest(AdHelperBanner.PROVIDER);
        AdHelperBanner.startRequest(alias);
        AdHelperBanner.MAIN.post(() -> {
            loaded = true;
            AdHelperBanner.loaded(alias);
            listener.onAdLoaded(AdHelperBanner.PROVIDER);
            listener.onAdVideoCached(AdHelperBanner.PROVIDER);
        });
    }

    public void show() {
        if (!loaded || activity == null || activity.isFinishing()) {
            return;
        }
        loaded = false;
        shownHelper = this;
        listener.onAdShow(AdHelperBanner.PROVIDER);
        listener.onAdExpose(AdHelperBanner.PROVIDER);
    }
}
