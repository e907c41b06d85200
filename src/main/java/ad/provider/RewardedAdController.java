package ad.provider;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.ads.AppAdManager;
import app.ads2.RewardAd;
import com.zj.zjsdk.api.v2.rewarded.ZJRewardedAd;
import com.zj.zjsdk.api.v2.rewarded.ZJRewardedAdInteractionListener;
import com.zj.zjsdk.api.v2.rewarded.ZJRewardedAdLoadListener;
import com.cj.sg.lib_ad.callback.AdListener;

/**
 * Rewarded provider backed by ZJ SDK only.
 */
public class RewardedAdController extends RewardAd {
    public static final String TRACE_TAG = "AD_TRACE";

    public ZJRewardedAd rewardedAd;
    public AdListener adListener;
    /**
     * Set once the checks pass. While it is true, every later request on this instance fails at
     * once without loading.
     */
    public boolean requested = false;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public RewardedAdController(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public void requestRewardAd(AdListener listener, String codeId) {
        // The listener is replaced only by calls that pass the check below.
        // Fails with no load when an attempt was already made, the SDK is not ready or slotIdF is
        // empty. When no attempt was made yet, reportFailure also re-allows interstitials. The
        // caller is told at once by a close, as a failed load tells it.
        if (requested || !ZjAdManager.getInstance().isReady() || TextUtils.isEmpty(AdConfig.slotIdF)) {
            if (!requested) {
                reportFailure("ZJ_unavailable_or_tried");
            }
            if (listener != null) {
                listener.onAdClose("zj");
            }
            return;
        }
        this.adListener = listener;
        requested = true;
        AdTrace.logWithPosId("Reward|ZJ", "try", AdConfig.slotIdF, activity, null);
        // Block interstitials for the duration of the rewarded attempt
        AppAdManager.setInterstitialAllowed(false);

        ZJRewardedAd.loadAd(activity, AdConfig.slotIdF, "", new ZJRewardedAdLoadListener() {
            @Override
            public void onAdLoaded(ZJRewardedAd zjRewardedAd) {
                // A null or invalid ad counts as a failure, so interstitials are unblocked again.
                if (zjRewardedAd == null || !zjRewardedAd.isValid()) {
                    reportFailure("ZJ_ad_invalid");
                    return;
                }
                AdTrace.logWithPosId("Reward|ZJ", "loaded", AdConfig.slotIdF, activity, null);
                rewardedAd = zjRewardedAd;
                // The interaction listener is attached before show() so that no show, reward or
                // close event is missed.
                rewardedAd.setAdInteractionListener(new ZJRewardedAdInteractionListener() {
                    @Override
                    public void onRewardVerify(String rewardRespStr) {
                        AdTrace.logWithPosId("Reward|ZJ", "reward_verify", AdConfig.slotIdF, activity, null);
                        if (adListener != null) {
                            // The reward amount is always 1. The response string is passed on
                            // unchanged.
                            adListener.onAdRewardVerify("zj", true, 1, rewardRespStr);
                        }
                    }

                    @Override
                    public void onRewardedAdClick() {
                        // clicks are not forwarded
                    }

                    @Override
                    public void onRewardedAdShow() {
                        AdTrace.logWithPosId("Reward|ZJ", "show", AdConfig.slotIdF, activity, null);
                        if (adListener != null) {
                            adListener.onAdShow("zj");
                        }
                    }

                    @Override
                    public void onRewardedAdShowError(int code, String message) {
                        AdTrace.logWithPosId("Reward|ZJ", "show_error", AdConfig.slotIdF, activity,
                                "code=" + code + " msg=" + message);
                        clearAd();
                        // The failure is reported 500 ms later on the main looper. reset() drops
                        // this pending report.
                        handler.postDelayed(this::showError, 500L);
                    }

                    private void showError() {
                        reportFailure("ZJ_show_error");
                    }

                    @Override
                    public void onRewardedAdClose() {
                        AdTrace.logWithPosId("Reward|ZJ", "close", AdConfig.slotIdF, activity, null);
                        // This is the success path's counterpart to reportFailure: interstitials
                        // stay blocked from the request until close.
                        AppAdManager.setInterstitialAllowed(true);
                        if (adListener != null) {
                            adListener.onAdClose("zj");
                        }
                    }
                });
                rewardedAd.show(activity);
            }

            @Override
            public void onError(int code, String message) {
                AdTrace.logWithPosId("Reward|ZJ", "fail", AdConfig.slotIdF, activity,
                        "code=" + code + " msg=" + message);
                reportFailure("ZJ_load_fail");
            }
        });
    }

    /**
     * Log the failure, unblock interstitials, release the loaded ZJ ad and tell the listener by a
     * close, so that it does not wait for an ad.
     */
    public final void reportFailure(String reason) {
        AdTrace.logWithPosId("Reward|ZJ", "fail", AdConfig.slotIdF, activity, "reason=" + reason);
        AppAdManager.setInterstitialAllowed(true);
        clearAd();
        if (adListener != null) {
            adListener.onAdClose("zj");
        }
    }

    public final void clearAd() {
        this.rewardedAd = null;
    }

    @Override
    public void reset() {
        super.reset();
        // Removes a pending delayed show-error report so that it cannot fire after reset.
        handler.removeCallbacksAndMessages(null);
        clearAd();
    }
}
