/*
 * Loads a splash ad, sized by earlier setter calls, and puts its view into a FrameLayout once the
 * SDK reports that it rendered. setImageSize and setExpressViewSize must run before
 * requestSplashAd, because buildAdSlot reads the stored sizes, which start at zero. On render
 * success the ad is stored, its show and close listener is bound, and renderAd swaps its view into
 * the container. Load failure, render failure, closing, or any missing piece in renderAd each end
 * in notifyClose, so the listener's onClose is the signal for every failure and close path.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;

import ad.provider.AdTrace;

public class SplashAd extends BaseAd {
    public static final String TAG = "DRSplashAd";

    public CSJSplashAd splashAd;
    /**
     * Express sizes are floats and image sizes are ints, matching the AdSlot.Builder setters they
     * feed.
     */
    public float expressWidth;
    public float expressHeight;
    public int imageWidth;
    public int imageHeight;

    /**
     * Not read in this class; requestSplashAd takes the code id as an argument.
     */
    public static final String splashCodeId = "YOUR_SPLASH_CODE_ID";

    public SplashAd(Activity activity) {
        super(activity);
    }

    @Override
    public void reset() {
        super.reset();
        splashAd = null;
        // requestSplashAd skips loading while adNative is null.
        adNative = null;
    }

    @Override
    public void renderAd() {
        boolean hasError = false;
        // A missing ad, container or live activity leads to notifyClose, so the listener still
        // gets onClose.
        if (splashAd == null || container == null || activity == null || activity.isFinishing()) {
            hasError = true;
        } else {
            View splashView = splashAd.getSplashView();
            if (splashView == null) {
                hasError = true;
            } else {
                // Binding happens each time renderAd puts the view in place.
                bindDislikeCallback(activity, splashAd);

                // Clearing first leaves only the splash view in the container.
                container.removeAllViews();
                container.addView(splashView);
            }
        }
        if (hasError) {
            notifyClose();
        }

    }

    public final void bindSplashListener() {
        if (splashAd != null) {
            splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {

                @Override
                public void onSplashAdShow(CSJSplashAd ad) {
                    Log.i(TAG, "onShow: ");
                    AdTrace.logWithPosId("Splash|CSJ", "show", "csj_splash", activity, null);
                    // Lets the listener know the splash is visible.
                    notifyShow();
                }

                @Override
                public void onSplashAdClick(CSJSplashAd ad) {
                    Log.i(TAG, "onClicked: ");
                }

                @Override
                public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                    Log.i(TAG, "onSkip: ");
                    // Dropping the ad before notifying means any later renderAd takes the error
                    // path and calls notifyClose again.
                    splashAd = null;
                    notifyClose();
                }
            });
        }

    }

    public final AdSlot buildAdSlot(String codeId) {
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setAdLoadType(TTAdLoadType.PRELOAD)//表明该广告的加载方式是预加载
                .build();
    }

    public void requestSplashAd(FrameLayout container, String codeId) {

        Log.i(TAG, "requestAd: " + codeId);
        this.container = container;
        // Without a loader nothing happens and the listener is not told, unlike in the failure
        // callbacks.
        if (adNative != null) {
            // The trailing 3500 is the timeout argument of loadSplashAd.
            adNative.loadSplashAd(buildAdSlot(codeId), new TTAdNative.CSJSplashAdListener() {
                // Load success does nothing; the ad is used only once it has rendered.
                @Override
                public void onSplashLoadSuccess(CSJSplashAd ad) {
                }

                @Override
                public void onSplashLoadFail(CSJAdError error) {
                    Log.i(TAG, "onError: " + error.getMsg());
                    notifyClose();
                }

                @Override
                public void onSplashRenderSuccess(CSJSplashAd ad) {
                    Log.i(TAG, "onSphVsLoad: ");

                    splashAd = ad;
                    bindSplashListener();
                    renderAd();

                }

                @Override
                public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                    Log.i(TAG, "onError: " + error.getMsg());
                    notifyClose();
                }

            }, 3500);
        }
    }

    public void setExpressViewSize(float expressViewWidth, float expressViewHeight) {
        Log.i(TAG, "setExpressViewAcceptedSize: " + expressViewWidth + "  screenHeightDp= " + expressViewHeight);
        this.expressWidth = expressViewWidth;
        this.expressHeight = expressViewHeight;
    }

    public void setImageSize(int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        Log.i(TAG, "setImageAcceptedSize: " + imageHeight + "  screenWidth= " + imageWidth);
    }
}
