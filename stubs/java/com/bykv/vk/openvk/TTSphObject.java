package com.bykv.vk.openvk;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the CSJ "vk" SDK splash ad com.bykv.vk.openvk.TTSphObject. Its view is a plain
 * "广告" view that reports show once attached to a window (on the next main-Looper turn, so a
 * listener set just after adding the view gets it); a click reports click, then skip; unclicked,
 * it reports time over after SHOW_MILLIS, like the countdown.
 */
public class TTSphObject {
    public static final long SHOW_MILLIS = 5000;
    private final Context context;
    private final Runnable timeOver = () -> end(false);
    private VfInteractionListener listener;
    private TTAppDownloadListener downloadListener;
    private TextView view;
    private boolean ended;

    public interface VfInteractionListener {
        void onClicked(View view, int type);

        void onShow(View view, int type);

        void onSkip();

        void onTimeOver();
    }

    TTSphObject(Context context) {
        this.context = context;
    }

    public void setSplashInteractionListener(VfInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    /** A browser-type ad (2): opens a page, never an app download. */
    public int getInteractionType() {
        return 2;
    }

    public View getSplashView() {
        if (view == null) {
            view = TTVfNative.placeholder(context);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                private boolean shown;

                @Override
                public void onViewAttachedToWindow(View v) {
                    if (shown) {
                        return;
                    }
                    shown = true;
                    TTVfNative.MAIN.post(() -> {
                        if (!ended && listener != null) {
                            listener.onShow(v, getInteractionType());
                        }
                    });
                    TTVfNative.MAIN.postDelayed(timeOver, SHOW_MILLIS);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            view.setOnClickListener(v -> {
                if (!ended && listener != null) {
                    listener.onClicked(v, getInteractionType());
                }
                end(true);
            });
        }
        return view;
    }

    private void end(boolean skipped) {
        if (ended) {
            return;
        }
        ended = true;
        TTVfNative.MAIN.removeCallbacks(timeOver);
        if (listener == null) {
            return;
        }
        if (skipped) {
            listener.onSkip();
        } else {
            listener.onTimeOver();
        }
    }
}
