/*
 * Loads a full-screen video ad and shows it as soon as it loads, guarded by the global
 * interstitial flag in AppAdManager. requestAd returns early when that flag is off or a reward ad
 * is showing. Otherwise it clears the flag before loading, so no other interstitial or reward
 * request starts. Load errors, the ad's close event and notifyClose set the flag back. After a
 * load, bindListener attaches show and close handling and renderAd shows the video on the stored
 * activity; reset also clears adNative, which requestAd needs.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import org.jetbrains.annotations.NotNull;

import ad.provider.AdTrace;
import app.ads.AppAdManager;

public class InterstitialAd extends BaseAd {
    public static final String TAG = "DRInterAd";

    public TTFullScreenVideoAd interstitialAd;
    /**
     * Neither static code id is read in this class; requestAd takes the code id as an argument.
     */
    public static String interCodeId = "YOUR_INTER_CODE_ID", interCodeIdBackup = "YOUR_INTER_CODE_ID";

    public InterstitialAd(@NotNull Activity activity) {
        super(activity);
    }

    @Override
    public void notifyClose() {
        // Runs the listener's onClose first, then clears this object's state, then reopens the
        // interstitial flag.
        super.notifyClose();
        reset();
        AppAdManager.setInterstitialAllowed(true);
    }

    @Override
    public void reset() {
        super.reset();
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        activity = null;
        adNative = null;
    }

    @Override
    public void renderAd() {
        if (interstitialAd != null) {
            // Called directly from the load callback, so the ad shows as soon as it loads.
            interstitialAd.showFullScreenVideoAd(activity);
        }
    }

    public final void bindListener() {
        Log.i(TAG, "bindListener: ");
        if (interstitialAd != null) {
            interstitialAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                @Override
                public void onAdShow() {
                    Log.i(TAG, "onShow: ");
                    AdTrace.logWithPosId("Inter|CSJ", "show", "csj_inter", activity, null);
                    // Marks the show time in AppAdManager.
                    AppAdManager.getInstance().recordTime();
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.i(TAG, "onVideoBarClick: ");
                }

                @Override
                public void onAdClose() {
                    Log.i(TAG, "onClose: ");
                    // Only reopens the flag; unlike notifyClose, it neither resets this object nor
                    // tells the listener.
                    AppAdManager.setInterstitialAllowed(true);
                }

                @Override
                public void onVideoComplete() {
                    Log.i(TAG, "onVideoComplete: ");
                }

                @Override
                public void onSkippedVideo() {
                    Log.i(TAG, "onSkippedVideo: ");
                }

            });
        }
    }

    /**
     * width and height go only to the express view size; the slot asks for one vertical ad, loaded
     * as a preload.
     */
    public final AdSlot buildAdSlot(String codeId, int width, int height) {
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .setAdLoadType(TTAdLoadType.PRELOAD)//表明该广告的加载方式是预加载
                .setExpressViewAcceptedSize(width, height)
                .build();
    }

    public void requestAd(String codeId, int width, int height) {
        // Both checks return silently, without touching the flag.
        if (!AppAdManager.isInterstitialAllowed()) return;
        if (AppAdManager.isRewardShowing()) return;
        Log.i(TAG, "requestAd: " + codeId);
        // A missing loader also returns before the flag is taken, so the flag is not left off.
        if (adNative == null) return;
        // Taken before the load call, so any request made in the meantime sees the flag off.
        AppAdManager.setInterstitialAllowed(false);
        AdSlot adSlot = buildAdSlot(codeId, width, height);
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "onError: " + message);
                // A failure releases the flag so later requests can run.
                AppAdManager.setInterstitialAllowed(true);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.i(TAG, "onFullVideoVsLoad: ");
                interstitialAd = ad;
                bindListener();
                renderAd();
            }

            // Caching is only logged; showing is driven by the load callback above.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.i(TAG, "onFullVideoCached: ");
            }

            @Override
            public void onFullScreenVideoCached() {
            }

        });
    }


}
