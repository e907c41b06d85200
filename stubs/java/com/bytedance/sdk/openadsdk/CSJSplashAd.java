package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the CSJ/Pangle SDK splash ad com.bytedance.sdk.openadsdk.CSJSplashAd. Its view is
 * a plain "广告" view that reports show once attached to a window; a click reports click and close
 * (closeType 1); unclicked, it closes itself after SHOW_MILLIS (closeType 2), like the countdown.
 */
public class CSJSplashAd {
    public static final long SHOW_MILLIS = 5000;
    private final Context context;
    private final Runnable timeOver = () -> close(2);
    private SplashAdListener listener;
    private TextView view;
    private boolean closed;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    CSJSplashAd(Context context) {
        this.context = context;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        if (view == null) {
            view = TTAdNative.placeholder(context);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                private boolean shown;

                @Override
                public void onViewAttachedToWindow(View v) {
                    if (shown) {
                        return;
                    }
                    shown = true;
                    if (listener != null) {
                        listener.onSplashAdShow(CSJSplashAd.this);
                    }
                    TTAdNative.MAIN.postDelayed(timeOver, SHOW_MILLIS);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            view.setOnClickListener(v -> {
                if (!closed && listener != null) {
                    listener.onSplashAdClick(this);
                }
                close(1);
            });
        }
        return view;
    }

    private void close(int closeType) {
        if (closed) {
            return;
        }
        closed = true;
        TTAdNative.MAIN.removeCallbacks(timeOver);
        if (listener != null) {
            listener.onSplashAdClose(this, closeType);
        }
    }
}
