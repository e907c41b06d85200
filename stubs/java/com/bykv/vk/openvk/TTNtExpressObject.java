package com.bykv.vk.openvk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the CSJ "vk" SDK express ad com.bykv.vk.openvk.TTNtExpressObject. Its view is a
 * plain "广告" view that reports show once attached to a window; render() reports render success on
 * the main Looper. A click reports click, then the close: an interstitial (shown with
 * showInteractionExpressAd over the activity) is removed and reports onDismiss; a banner/feed ad
 * gives its dislike callback the first reason.
 */
public class TTNtExpressObject {
    private final Context context;
    private final VfSlot slot;
    private ExpressNtInteractionListener listener;
    private TTVfDislike.DislikeInteractionCallback dislikeCallback;
    private TTAppDownloadListener downloadListener;
    private int slideIntervalTime;
    private TextView view;
    private boolean interstitial;
    private boolean destroyed;

    public interface ExpressNtInteractionListener {
        void onClicked(View view, int type);

        void onShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /** The listener of an interstitial express ad, which is also told when it is dismissed. */
    public interface NtInteractionListener extends ExpressNtInteractionListener {
        void onDismiss();
    }

    TTNtExpressObject(Context context, VfSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void setExpressInteractionListener(ExpressNtInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is ignored; the SDK uses it to show its dislike dialog.
     */
    public void setDislikeCallback(Activity activity, TTVfDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    /**
     * Kept only: no download ever happens here, so this listener is never called, while the SDK
     * reports app download progress to it.
     */
    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    /** Carousel interval (ms) of a banner holding several creatives; the placeholder has one. */
    public void setSlideIntervalTime(int intervalMillis) {
        this.slideIntervalTime = intervalMillis;
    }

    /** A browser-type ad (2): opens a page, never an app download. */
    public int getInteractionType() {
        // Fixed in this stub; the SDK returns the loaded ad's own interaction type.
        return 2;
    }

    public View getExpressNtView() {
        if (view == null && !destroyed) {
            view = TTVfNative.placeholder(context);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                private boolean shown;

                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!shown && listener != null) {
                        shown = true;
                        listener.onShow(v, getInteractionType());
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            view.setOnClickListener(this::onClick);
        }
        return view;
    }

    private void onClick(View v) {
        if (listener != null) {
            listener.onClicked(v, getInteractionType());
        }
        if (interstitial) {
            interstitial = false;
            if (v.getParent() instanceof ViewGroup) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            if (listener instanceof NtInteractionListener) {
                ((NtInteractionListener) listener).onDismiss();
            }
        } else if (dislikeCallback != null) {
            dislikeCallback.onShow();
            dislikeCallback.onSelected(0, "不感兴趣", false);
        }
    }

    public void render() {
        TTVfNative.MAIN.post(() -> {
            if (listener == null) {
                return;
            }
            View adView = getExpressNtView();
            if (adView == null) {
                listener.onRenderFail(null, "ad destroyed", -1);
            } else {
                listener.onRenderSuccess(adView, slot.expressWidth, slot.expressHeight);
            }
        });
    }

    /** Shows the ad as a pop-up over the activity's content. */
    public void showInteractionExpressAd(Activity activity) {
        View adView = getExpressNtView();
        if (activity == null || adView == null || adView.getParent() != null) {
            return;
        }
        interstitial = true;
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void destroy() {
        destroyed = true;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        listener = null;
        dislikeCallback = null;
    }
}
