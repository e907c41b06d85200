/*
 * Loads one banner express ad into a caller's FrameLayout and keeps it in bannerAd. loadBannerAd
 * stores the container, builds an AdSlot from the requested width and height, and asks the
 * adNative from BaseAd for ads. The first returned ad gets interaction and dislike listeners, plus
 * a download listener for download-type ads, and then renderAd renders it. The ad's view is
 * swapped into the container, which is made visible, only when rendering succeeds. reset hides the
 * container through BaseAd and destroys the ad.
 */
package app.ads2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import ad.provider.AdTrace;
import com.cj.sg.lib_ad.callback.AdDownListener;

public class BannerAd extends BaseAd {
    public static final String TAG = "BannerAd";
    public static final String EMPTY_TAG = "";

    /**
     * Ad taken from the most recent successful load; renderAd, reset and the dislike binding all
     * act on it.
     */
    public TTNativeExpressAd bannerAd;

    public BannerAd(Activity activity) {
        super(activity);
    }

    @Override
    public void reset() {
        super.reset();
        if (bannerAd != null) bannerAd.destroy();
    }

    @Override
    public void renderAd() {
        // The render result arrives through onRenderSuccess or onRenderFail, set in
        // bindExpressListener; before any ad has loaded this does nothing.
        if (bannerAd != null) {
            bannerAd.render();
        }
    }

    public final void bindExpressListener(TTNativeExpressAd ttNativeExpressAd) {
        if (ttNativeExpressAd != null) {
            ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                @Override
                public void onAdShow(View view, int type) {
                    Log.i(TAG, "onShow: " + type);
                    // Logs the impression to AdTrace under the banner position id, with the
                    // activity held at that moment.
                    AdTrace.logWithPosId("Banner|CSJ", "show", "csj_banner", activity, null);
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    Log.i(TAG, "onRenderSuccess: ");
                    // Uses the ad's own view rather than the callback's view argument; if that
                    // view or the container is null, the render result is dropped without a log.
                    View bannerAdView = ttNativeExpressAd.getExpressAdView();
                    if (bannerAdView != null) {
                        if (container != null) {
                            container.setVisibility(View.VISIBLE);
                            // Clearing first keeps at most one banner view in the container when a
                            // later ad renders into it.
                            container.removeAllViews();
                            // Full parent width, with height wrapping the rendered content.
                            bannerAdView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                            container.addView(bannerAdView);
                        }
                    }
                }

                @Override
                public void onAdClicked(View view, int type) {
                    Log.i(TAG, "onClicked: ");
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    Log.i(TAG, "onRenderFail: ");
                }

            });
            // A dislike selection empties and hides the container and then fires the listener's
            // onClose, as set up in BaseDislikeCallback.
            bindDislikeCallback(activity, ttNativeExpressAd);

            // Only download-type ads get a download listener; every other interaction type returns
            // here.
            if (ttNativeExpressAd.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                return;
            }
            ttNativeExpressAd.setDownloadListener(new AdDownListener());
        }
    }

    /**
     * The same width and height serve as both the express view size and the image size.
     */
    public final AdSlot buildAdSlot(String codeId, int width, int height) {
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setNativeAdType(1)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(width, height)
                .build();
    }

    public void loadBannerAd(final FrameLayout container, String codeId, int width, int height) {
        this.container = container;
        if (adNative == null && TextUtils.isEmpty(EMPTY_TAG)) return;
        AdSlot adSlot = buildAdSlot(codeId, width, height);
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "onError: " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list leaves bannerAd and the container unchanged.
                if (ads == null || ads.isEmpty()) return;
                Log.i(TAG, "onNtExpressVnLoad: " + ads.size());
                // Only the first ad is used, even when several come back.
                bannerAd = ads.get(0);
                if (bannerAd != null) {
                    bindExpressListener(bannerAd);
                }
                renderAd();
            }

        });
        // Runs with bannerAd as it stands when loadBannerExpressAd returns; if it is null,
        // bindDislikeCallback returns without binding.
        bindDislikeCallback(activity, bannerAd);
    }
}
