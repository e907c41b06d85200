/*
 * Loads one ZJ native express ad for the banner position set in AdConfig, renders it and puts the
 * rendered view into the caller's FrameLayout. loadBannerAd checks the activity, the one-attempt
 * flag, SDK readiness and the position id before it requests a single ad. The load listener
 * validates the ad, attaches an interaction listener and starts rendering, and the render-success
 * callback attaches the view. Every step and every failure is reported through AdTrace under
 * "Banner|ZJ", and the ad field holds the loaded ad until reset destroys it.
 */
package ad.provider;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zj.zjsdk.api.v2.express.ZJNativeExpressAd;
import com.zj.zjsdk.api.v2.express.ZJNativeExpressAdInteractionListener;
import com.zj.zjsdk.api.v2.express.ZJNativeExpressAdLoadListener;

import java.util.List;

/**
 * Shows one ZJ express ad inside the given layout. Each instance makes at most one load attempt.
 */
public class BannerAdController extends app.ads2.BannerAd {

    public static final String TAG = "AD_TRACE";

    /**
     * Assigned as soon as the list arrives, before the validity check, so an invalid ad is still
     * held here and reset destroys it too.
     */
    public ZJNativeExpressAd ad;
    /**
     * Set before the SDK call and never cleared in this class, so a second loadBannerAd on the
     * same instance only logs a failure. reset() does not clear it either.
     */
    public boolean loadStarted = false;
    public BannerAdController(Activity activity1) {
        super(activity1);
    }

    @Override
    public void reset() {
        super.reset();
        // Destroys the loaded ad and drops the reference. loadStarted keeps its value.
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }

    @Override
    public void loadBannerAd(final FrameLayout layout, String posID, final int maxW, final int maxH) {
        // Checked first because every SDK call below needs the activity; the failure is logged
        // with the null activity itself.
        if (activity == null) {
            AdTrace.logWithPosId("Banner|ZJ", "fail", AdConfig.bannerPosId, activity, "reason=activity_null");
            return;
        }
        // The position id always comes from AdConfig. The posID, maxW and maxH arguments are not
        // read.
        if (loadStarted || !ZjAdManager.getInstance().isReady() || TextUtils.isEmpty(AdConfig.bannerPosId)) {
            AdTrace.logWithPosId("Banner|ZJ", "fail", AdConfig.bannerPosId, activity, "reason=ZJ_unavailable_or_tried");
            return;
        }

        loadStarted = true;
        AdTrace.logWithPosId("Banner|ZJ", "try", AdConfig.bannerPosId, activity, null);
        // The result arrives later on this listener; an error is only logged and never retried.
        ZJNativeExpressAd.loadAd(activity, AdConfig.bannerPosId, 1, new ZJNativeExpressAdLoadListener() {
            @Override
            public void onAdLoaded(List<ZJNativeExpressAd> list) {
                if (list == null || list.isEmpty()) {
                    AdTrace.logWithPosId("Banner|ZJ", "fail", AdConfig.bannerPosId, activity, "reason=empty_list");
                    return;
                }
                AdTrace.logWithPosId("Banner|ZJ", "loaded", AdConfig.bannerPosId, activity, null);
                // The request asked for 1 ad, so only the first list entry is used.
                ad = list.get(0);
                // A null or invalid first entry ends the attempt here: no interaction listener is
                // attached and nothing is rendered.
                if (ad == null || !ad.isValid()) {
                    AdTrace.logWithPosId("Banner|ZJ", "fail", AdConfig.bannerPosId, activity, "reason=ad_invalid");
                    return;
                }
                ad.setInteractionListener(new ZJNativeExpressAdInteractionListener() {
                    @Override
                    public void onNativeExpressAdShow() {
                        AdTrace.logWithPosId("Banner|ZJ", "show", AdConfig.bannerPosId, activity, null);
                    }

                    @Override
                    public void onNativeExpressAdClick() {
                    }

                    @Override
                    public void onNativeExpressAdClose() {
                        AdTrace.logWithPosId("Banner|ZJ", "close", AdConfig.bannerPosId, activity, null);
                        // listener comes from the base class; when it is not set, the close is
                        // only logged.
                        if (listener != null) {
                            listener.onClose();
                        }
                    }

                    @Override
                    public void onNativeExpressAdShowError(int errorCode, String errorInfo) {
                        // Only logged; the layout is not changed.
                        AdTrace.logWithPosId("Banner|ZJ", "show_error", AdConfig.bannerPosId, activity, "code=" + errorCode + " msg=" + errorInfo);
                    }

                    @Override
                    public void onNativeExpressAdRenderSuccess(View view) {
                        AdTrace.logWithPosId("Banner|ZJ", "render_success", AdConfig.bannerPosId, activity, "start");
                        // With no view or layout, the ad stays rendered but is never attached.
                        if (view == null || layout == null) {
                            return;
                        }
                        // Forces the layout visible, whatever visibility the caller left it with.
                        layout.setVisibility(View.VISIBLE);
                        // Clear the layout first so it holds only this ad view.
                        layout.removeAllViews();
                        // The ad view fills the width and takes its height from its own content.
                        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        layout.addView(view);
                        // This second "show" entry, separate from the one onNativeExpressAdShow
                        // logs, marks the moment the view is in the layout.
                        AdTrace.logWithPosId("Banner|ZJ", "show", AdConfig.bannerPosId, activity, null);
                    }
                });
                // Rendering starts after the listener is attached, so render callbacks reach it.
                ad.render(activity);
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                // Logged with the SDK's error code and message; nothing else happens.
                AdTrace.logWithPosId("Banner|ZJ", "fail", AdConfig.bannerPosId, activity, "code=" + errorCode + " msg=" + errorInfo);
            }
        });
    }
}
