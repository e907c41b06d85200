package com.ifmvo.togetherad.core.helper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ifmvo.togetherad.core.listener.SplashListener;

/**
 * Stand-in for the TogetherAd Kotlin object com.ifmvo.togetherad.core.helper.AdHelperSplash. No
 * network: show() puts a plain "广告" splash in the container on the main Looper; a click removes it.
 */
public class AdHelperSplash {
    public static final AdHelperSplash INSTANCE = new AdHelperSplash();

    private AdHelperSplash() {
    }

    /**
     * This never calls the listener, unlike TogetherAd's splash, which reports the request, load
     * and dismissal to it.
     */
    public void show(Activity activity, String alias, ViewGroup container, SplashListener listener) {
        AdHelperBanner.startRequest(alias);
        AdHelperBanner.MAIN.post(() -> {
            if (activity == null || activity.isFinishing() || container == null) {
                return;
            }
            AdHelperBanner.loaded(alias);
            View view = AdHelperBanner.placeholder(activity, () -> {
            });
            view.setOnClickListener(AdHelperBanner::remove);
            container.removeAllViews();
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        });
    }
}
