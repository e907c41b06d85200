/*
 * Wraps a loaded ZJ native express ad as an AdBaseObject that renders into a host ViewGroup.
 * render stores the container and callback, picks an Activity, installs a listener and asks the
 * SDK to render; the SDK then hands back the ad view, which is placed in the container, while
 * show, show-error and close events go to the base class's onShow and dismiss. Each step writes an
 * AD_TRACE line under the feed slot id.
 */
package ad.provider;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zj.zjsdk.api.v2.express.ZJNativeExpressAd;
import com.zj.zjsdk.api.v2.express.ZJNativeExpressAdInteractionListener;

import com.cj.sg.lib_ad.callback.AdActionCallback;

import ad.AdBaseObject;

public class ZjFeedAd extends AdBaseObject {
    public static final String TAG = "ZJAdObject";
    public ZJNativeExpressAd ad;

    public ZjFeedAd(ZJNativeExpressAd ad) {
        // No activity is passed to the base; render fills the inherited activity field if it is
        // still null.
        super(null);
        this.ad = ad;
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the SDK ad is destroyed and the reference dropped, so a
        // later render finds ad null and dismisses.
        super.destroy();
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }

    @Override
    public void render(ViewGroup viewGroup, AdActionCallback callback) {
        Activity logActivity = activity;
        // Context is logged before any state changes, with -1 as the visibility of a missing
        // container.
        String validInfo = "start|valid=" + (ad != null && ad.isValid());
        String viewGroupInfo = "viewGroup=" + (viewGroup != null ? viewGroup.getClass().getSimpleName() : "null");
        String visibilityInfo = "visibility=" + (viewGroup != null ? viewGroup.getVisibility() : -1);
        AdTrace.logWithPosId("Feed|ZJ", "renderView", AdConfig.feedSlotId, logActivity, validInfo + "|" + viewGroupInfo + "|" + visibilityInfo);

        this.viewGroup = viewGroup;
        setActionCallback(callback);

        // A null or no longer valid ad ends the request through dismiss, without touching the
        // container.
        if (ad == null || !ad.isValid()) {
            AdTrace.logWithPosId("Feed|ZJ", "renderView", AdConfig.feedSlotId, activity, "invalid_ad");
            dismiss();
            return;
        }

        // Fallback order: the container's own context if it is an Activity, otherwise the top
        // Activity from ActivityUtils; the result can still be null.
        if (activity == null) {
            Context context = viewGroup.getContext();
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
            }
        }
        AdTrace.logWithPosId("Feed|ZJ", "renderView", AdConfig.feedSlotId, activity,
                "activity=" + (activity != null ? activity.getClass().getSimpleName() : "null"));

        // The listener reads viewGroup and activity when each event arrives, not when it is
        // installed.
        ad.setInteractionListener(new ZJNativeExpressAdInteractionListener() {
            @Override
            public void onNativeExpressAdShow() {
                AdTrace.logWithPosId("Feed|ZJ", "show", AdConfig.feedSlotId, activity, null);
                onShow();
            }

            @Override
            public void onNativeExpressAdShowError(int code, String msg) {
                AdTrace.logWithPosId("Feed|ZJ", "show_error", AdConfig.feedSlotId, activity, "code=" + code + " msg=" + msg);
                dismiss();
            }

            @Override
            public void onNativeExpressAdClick() {
            }

            @Override
            public void onNativeExpressAdClose() {
                AdTrace.logWithPosId("Feed|ZJ", "close", AdConfig.feedSlotId, activity, null);
                dismiss();
            }

            @Override
            public void onNativeExpressAdRenderSuccess(View view) {
                AdTrace.logWithPosId("Feed|ZJ", "render_success", AdConfig.feedSlotId, activity, "start");
                // Without both a container and a view there is nothing to attach, so only a log
                // line is written.
                if (viewGroup == null || view == null) {
                    AdTrace.logWithPosId("Feed|ZJ", "render_success", AdConfig.feedSlotId, activity,
                            "null_viewGroup=" + (viewGroup == null));
                    return;
                }
                // Old children are removed so repeated renders do not stack ad views.
                viewGroup.removeAllViews();
                // In a FrameLayout the ad fills the width and sizes its own height; other
                // containers get whatever params addView applies.
                if (viewGroup instanceof FrameLayout) {
                    view.setLayoutParams(new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT));
                }
                viewGroup.addView(view);
                AdTrace.logWithPosId("Feed|ZJ", "show", AdConfig.feedSlotId, activity, null);
            }
        });

        AdTrace.logWithPosId("Feed|ZJ", "render_call", AdConfig.feedSlotId, activity, null);
        // The outcome returns through the listener set above.
        ad.render(activity);
        AdTrace.logWithPosId("Feed|ZJ", "render_called", AdConfig.feedSlotId, activity, null);
    }

    public ZJNativeExpressAd getAd() {
        return ad;
    }
}
