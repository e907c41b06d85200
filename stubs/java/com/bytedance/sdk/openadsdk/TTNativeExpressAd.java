package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the CSJ/Pangle SDK express (template) ad com.bytedance.sdk.openadsdk.TTNativeExpressAd.
 * render() reports render success on the main Looper with a plain "广告" view; the view reports show
 * once it is attached to a window; a click reports click, then the dislike (close): the app's
 * dislike dialog is shown if one was set, else the dislike callback gets the first reason.
 */
public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private final DislikeInfo dislikeInfo = new DislikeInfo();
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private TTDislikeDialogAbstract dislikeDialog;
    private TTAppDownloadListener downloadListener;
    private TextView view;
    private boolean destroyed;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** A browser-type ad (2): opens a page, never an app download. */
    public int getInteractionType() {
        // Fixed at 2 in this stub; the real SDK returns the interaction type of the ad it served.
        return 2;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public DislikeInfo getDislikeInfo() {
        return dislikeInfo;
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        this.dislikeDialog = dialog;
    }

    /**
     * The activity is ignored in this stub; the real SDK uses it to show its own dislike dialog.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public View getExpressAdView() {
        if (view == null && !destroyed) {
            view = TTAdNative.placeholder(context);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                private boolean shown;

                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!shown && listener != null) {
                        shown = true;
                        listener.onAdShow(v, getInteractionType());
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

    /**
     * In this stub a tap on the ad also raises the dislike; in the real SDK the dislike comes from
     * the ad's own close control.
     */
    private void onClick(View v) {
        if (listener != null) {
            listener.onAdClicked(v, getInteractionType());
        }
        if (dislikeDialog != null) {
            dislikeDialog.show();
        } else if (dislikeCallback != null) {
            dislikeCallback.onShow();
            dislikeCallback.onSelected(0, "不感兴趣", false);
        }
    }

    public void render() {
        TTAdNative.MAIN.post(() -> {
            if (listener == null) {
                return;
            }
            View adView = getExpressAdView();
            if (adView == null) {
                listener.onRenderFail(null, "ad destroyed", -1);
            } else {
                listener.onRenderSuccess(adView, slot.expressWidth, slot.expressHeight);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        dislikeCallback = null;
        dislikeDialog = null;
    }
}
