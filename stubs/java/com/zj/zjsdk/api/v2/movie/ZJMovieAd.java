package com.zj.zjsdk.api.v2.movie;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the ZJ SDK patch (pre-roll movie) ad com.zj.zjsdk.api.v2.movie.ZJMovieAd. No
 * network: a load answers on the main Looper with one ad; show(Activity, ViewGroup) puts a plain
 * "广告" view in the container, reports show and "plays" for MOVIE_SECONDS, then reports
 * completed; a click on the view reports click; once the skip time asked from the listener has
 * passed, a click also closes it.
 */
public class ZJMovieAd {
    public static final int MOVIE_SECONDS = 15;
    public static final int DEFAULT_SKIP_SECONDS = 5;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Runnable completed = this::complete;
    private ZJMovieInteractionListener listener;
    private ViewGroup container;
    private boolean shown;
    private boolean destroyed;
    private long shownAt;

    public static void loadAd(Activity activity, String posId, boolean muted, ZJMovieAdLoadListener listener) {
        MAIN.post(() -> listener.onAdLoaded(new ZJMovieAd()));
    }

    public boolean isValid() {
        return !shown && !destroyed;
    }

    public void setInteractionListener(ZJMovieInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity, ViewGroup container) {
        if (!isValid() || container == null) {
            if (listener != null) {
                listener.onMovieAdRenderFailed(-1, container == null ? "no container" : "ad not valid");
            }
            return;
        }
        shown = true;
        this.container = container;
        final int skipSeconds = listener != null ? listener.getSkipTime(DEFAULT_SKIP_SECONDS) : DEFAULT_SKIP_SECONDS;
        TextView view = new TextView(container.getContext());
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            listener.onMovieAdClick();
            if (SystemClock.uptimeMillis() - shownAt >= skipSeconds * 1000L) {
                MAIN.removeCallbacks(completed);
                listener.onMovieAdClose();
            }
        });
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shownAt = SystemClock.uptimeMillis();
        if (listener != null) {
            listener.onMovieAdShow();
        }
        MAIN.postDelayed(completed, MOVIE_SECONDS * 1000L);
    }

    private void complete() {
        if (!destroyed && listener != null) {
            listener.onMovieAdCompleted();
        }
    }

    public void onDestroy() {
        destroyed = true;
        MAIN.removeCallbacks(completed);
        if (container != null) {
            container.removeAllViews();
            container = null;
        }
        listener = null;
    }
}
