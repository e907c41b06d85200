package com.zj.zjsdk.api.v2.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/**
 * Stand-in for the ZJ SDK self-render ad com.zj.zjsdk.api.v2.nativead.ZJNativeAd. No network:
 * the ad has the title "广告" and no text, image or icon beyond that; registerViewForInteraction
 * reports show on the main Looper and a click on any registered view reports click.
 */
public class ZJNativeAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private ZJNativeAdInteractionListener listener;
    private boolean destroyed;

    public String getTitle() {
        return "广告";
    }

    public String getDesc() {
        return "";
    }

    public String getImageUrl() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public void registerViewForInteraction(Activity activity, ZJNativeAdContainer container, List<View> clickableViews, List<View> creativeViews) {
        View.OnClickListener click = v -> {
            if (!destroyed && listener != null) {
                listener.onNativeAdClick();
            }
        };
        for (View view : clickableViews) {
            view.setOnClickListener(click);
        }
        for (View view : creativeViews) {
            view.setOnClickListener(click);
        }
        MAIN.post(() -> {
            if (!destroyed && listener != null) {
                listener.onNativeAdShow();
            }
        });
    }

    public void setInteractionListener(ZJNativeAdInteractionListener listener) {
        this.listener = listener;
    }

    public void onDestroy() {
        destroyed = true;
        listener = null;
    }
}
