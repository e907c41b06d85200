package com.ifmvo.togetherad.core.helper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.ifmvo.togetherad.core.custom.express2.BaseNativeExpress2Template;
import com.ifmvo.togetherad.core.listener.NativeExpress2Listener;
import com.ifmvo.togetherad.core.listener.NativeExpress2ViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the TogetherAd class com.ifmvo.togetherad.core.helper.AdHelperNativeExpress2. No
 * network: getExpress2List answers on the main Looper with adCount CSJ feed ads;
 * Companion.show puts a plain "广告" view in the container, which reports expose once attached to
 * a window; a click reports click, then close (removed).
 */
public class AdHelperNativeExpress2 {
    public static final Companion Companion = new Companion();
    private final Activity activity;
    private final String alias;
    private final int adCount;
    private final List<Object> ads = new ArrayList<>();

    public AdHelperNativeExpress2(Activity activity, String alias, int adCount) {
        this.activity = activity;
        this.alias = alias;
        this.adCount = adCount;
    }

    public void getExpress2List(NativeExpress2Listener listener) {
        listener.onAdStartRequest(AdHelperBanner.PROVIDER);
        AdHelperBanner.startRequest(alias);
        AdHelperBanner.MAIN.post(() -> {
            List<Object> loaded = new ArrayList<>();
            for (int i = 0; i < Math.max(adCount, 1); i++) {
                loaded.add(new TTFeedAd());
            }
            ads.addAll(loaded);
            AdHelperBanner.loaded(alias);
            listener.onAdLoaded(AdHelperBanner.PROVIDER, loaded);
        });
    }

    public void destroyAllExpress2Ad() {
        ads.clear();
    }

    /** The Kotlin companion object of AdHelperNativeExpress2. */
    public static class Companion {
        private Companion() {
        }

        public void show(Activity activity, Object ad, ViewGroup container, BaseNativeExpress2Template template,
                         NativeExpress2ViewListener listener) {
            String provider = AdHelperBanner.PROVIDER;
            if (ad == null || container == null || template.getNativeExpress2View(provider) == null) {
                listener.onAdRenderFailed(provider);
                return;
            }
            View view = AdHelperBanner.placeholder(activity, () -> listener.onAdExposed(provider));
            view.setOnClickListener(v -> {
                listener.onAdClicked(provider);
                AdHelperBanner.remove(v);
                listener.onAdClose(provider);
            });
            container.removeAllViews();
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            listener.onAdRenderSuccess(provider);
        }
    }
}
