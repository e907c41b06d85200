package com.ifmvo.togetherad.core.helper;

import android.app.Activity;

import com.ifmvo.togetherad.core.listener.InterListener;

/**
 * Stand-in for the TogetherAd class com.ifmvo.togetherad.core.helper.AdHelperInter. No network:
 * load() answers on the main Looper; show() reports expose and keeps the interstitial on screen
 * until closeShown() (the user's close) reports close.
 */
public class AdHelperInter {
    private static AdHelperInter shownHelper;
    private final Activity activity;
    private final String alias;
    private final InterListener listener;
    private boolean loaded;

    public AdHelperInter(Activity activity, String alias, InterListener listener) {
        this.activity = activity;
        this.alias = alias;
        this.listener = listener;
    }

    /** Closes the interstitial on screen. False when none is shown. */
    public static boolean closeShown() {
        AdHelperInter helper = shownHelper;
        if (helper == null) {
            return false;
        }
        shownHelper = null;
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
        });
    }

    public void show() {
        if (!loaded || activity == null || activity.isFinishing()) {
            return;
        }
        loaded = false;
        shownHelper = this;
        listener.onAdExpose(AdHelperBanner.PROVIDER);
    }
}
