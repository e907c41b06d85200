package com.zj.zjsdk.api.v2.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the ZJ SDK splash ad com.zj.zjsdk.api.v2.splash.ZJSplashAd. No network: a load
 * answers on the main Looper with one ad; show(ViewGroup) puts a plain "广告" view in the
 * container and reports show; a click reports click, then close; unclicked, it closes itself
 * after SHOW_MILLIS like a splash countdown.
 */
public class ZJSplashAd {
    public static final long SHOW_MILLIS = 5000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private ZJSplashAdInteractionListener listener;
    private boolean shown;
    private boolean closed;
    private final Runnable timeOver = this::close;

    public static void loadAd(Activity activity, String posId, ZJSplashAdLoadListener listener) {
        MAIN.post(() -> listener.onAdLoaded(new ZJSplashAd()));
    }

    public boolean isValid() {
        return !shown;
    }

    public void setAdInteractionListener(ZJSplashAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(ViewGroup container) {
        if (shown || container == null) {
            if (listener != null) {
                listener.onSplashAdShowError(-1, shown ? "ad already shown" : "no container");
            }
            return;
        }
        shown = true;
        TextView view = new TextView(container.getContext());
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSplashAdClick();
            }
            close();
        });
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onSplashAdShow();
        }
        MAIN.postDelayed(timeOver, SHOW_MILLIS);
    }

    private void close() {
        if (closed) {
            return;
        }
        closed = true;
        MAIN.removeCallbacks(timeOver);
        if (listener != null) {
            listener.onSplashAdClose();
        }
    }
}
