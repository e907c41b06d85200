/*
 * Loads a rewarded video, shows it once it is cached, and reports show, close and reward events to
 * an AdListener under a fixed source tag. requestRewardAd stores the listener. It answers with an
 * immediate onAdClose when AppAdManager forbids reward loading or the interstitial flag is off;
 * otherwise it takes that flag and starts the load. The loaded ad gets download and interaction
 * listeners, and the cached ad is stored and shown. Both onRewardVerify and onRewardArrived
 * forward rewards through notifyReward. The flag is released on load error, close, video
 * completion, video error or notifyClose.
 */
package app.ads2;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import ad.provider.AdTrace;
import app.ads.AppAdManager;
import com.cj.sg.lib_ad.callback.AdListener;
import com.cj.sg.lib_ad.callback.AdDownListener;
import util.RewardBundleParser;

public class RewardAd extends BaseAd {
    public static final String TAG = "DRRewardAd";
    /**
     * Not read in this class; requests take the code id as a parameter.
     */
    public static final String REWARD_CODE_ID = "YOUR_REWARD_CODE_ID";

    /**
     * Receives show, close and reward events; after reset clears it, those events still release
     * the flag but reach no listener.
     */
    public AdListener callback;

    public TTRewardVideoAd rewardAd;

    public RewardAd(FragmentActivity activity) {
        super(activity);
    }


    @Override
    public void notifyClose() {
        // Tells the base listener first, then reopens the interstitial flag, then drops the
        // callback and the ad.
        super.notifyClose();
        AppAdManager.setInterstitialAllowed(true);
        reset();
    }

    @Override
    public void reset() {
        super.reset();
        callback = null;
        rewardAd = null;
    }

    @Override
    public void renderAd() {
        // Called from the cached callback, so showing waits until the video has cached; the ad is
        // shown with a custom scene and a fixed scene label.
        if (rewardAd != null) {
            //展示广告，并传入广告展示的场景
            rewardAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
        }
    }

    public void requestRewardAd(AdListener callback, String codeId) {
        this.callback = callback;
        // Refusals report onAdClose with no reward call, so the caller sees them as an ad that
        // ended without a reward.
        if (AppAdManager.getInstance().isNotLoadRewardAd()) {
            if (this.callback != null) {
                this.callback.onAdClose("csj");
            }
            return;
        }
        if (!AppAdManager.isInterstitialAllowed()) {
            this.callback.onAdClose("csj");
            return;
        }
        // Only the code id is set on this slot.
        AdSlot rewardSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .build();
        // Taken only after both checks pass; it is released by onError or by the ad's close,
        // completion or video-error events.
        AppAdManager.setInterstitialAllowed(false);
        final long startTime = System.currentTimeMillis();
        Log.e(TAG, "Callback --> begin: " + startTime);
        adNative.loadRewardVideoAd(rewardSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Logs the milliseconds that have elapsed since the request started.
                Log.e(TAG, "Callback --> onError: " + code + ", " + String.valueOf(message) + "   times:" + (System.currentTimeMillis() - startTime));
                AppAdManager.setInterstitialAllowed(true);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> onRewardVideoAdLoad:    times:" + (System.currentTimeMillis() - startTime));
                // Listeners are attached at load, before the cached callback stores and shows the
                // ad, so the show event is already wired up.
                setAdListener(ad);
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // rewardAd is set only here, so renderAd shows nothing until caching finishes.
                rewardAd = ad;
                renderAd();
            }

            @Override
            public void onRewardVideoCached() {
            }
        });
    }

    /**
     * 激励视频广告各种回调
     */
    public TTRewardVideoAd.RewardAdInteractionListener rewardListener = new TTRewardVideoAd.RewardAdInteractionListener() {
        @Override
        public void onAdShow() {
            Log.i(TAG, "onShow: ");
            AdTrace.logWithPosId("Reward|CSJ", "show", "csj_reward", activity, null);
            if (callback != null) {
                callback.onAdShow("csj");
            }
        }

        @Override
        public void onAdVideoBarClick() {
            Log.i(TAG, "onVideoBarClick: ");
        }

        @Override
        public void onAdClose() {
            Log.i(TAG, "onClose: ");
            AppAdManager.setInterstitialAllowed(true);
            if (callback != null) {
                callback.onAdClose("csj");
            }
        }

        @Override
        public void onVideoComplete() {
            Log.i(TAG, "onVideoComplete: ");
            // Completion already reopens the flag, before the user closes the ad.
            AppAdManager.setInterstitialAllowed(true);
        }

        @Override
        public void onVideoError() {
            Log.i(TAG, "onVideoError: ");
            AppAdManager.setInterstitialAllowed(true);
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            // Forwards at once; the listener gets one reward call for each of this callback and
            // onRewardArrived that the SDK invokes.
            notifyReward(rewardVerify, rewardAmount, rewardName);
        }


        @Override
        public void onSkippedVideo() {
            Log.i(TAG, "onSkippedVideo: ");
        }

        @Override
        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
            Log.i(TAG, "onRewardVerify: ");
            // Amount and name come from the extras bundle rather than from the method's arguments;
            // rewardType is only logged.
            RewardBundleParser itemParser = new RewardBundleParser(extraInfo);

            //奖励是否有效
            boolean rewardVerify = isRewardValid;

            //奖励数量
            int rewardAmount = itemParser.getRewardAmount();
            //奖励名称
            String rewardName = itemParser.getRewardName();

            Log.e(TAG, "Callback --> rewardVideoAd has onRewardArrived " +
                    "\n" + "奖励是否有效：" + rewardVerify + "\n奖励类型：" + rewardType + "\n奖励名称：" + rewardName + "\n奖励数量：" + rewardAmount +
                    "\n建议奖励百分比：" + itemParser.getSuggestedPercent());

            notifyReward(isRewardValid, rewardAmount, rewardName);
        }
    };

    /**
     * Does nothing once reset has cleared the callback.
     */
    private void notifyReward(boolean isRewardValid, int rewardAmount, String rewardName) {
        if (callback != null) {
            callback.onAdRewardVerify("csj", isRewardValid, rewardAmount, rewardName);
        }
    }

    public final void setAdListener(TTRewardVideoAd ad) {
        Log.i(TAG, "setAdListener: " + ad);
        if (ad != null) {
            ad.setDownloadListener(new AdDownListener());
            ad.setRewardAdInteractionListener(rewardListener);
        }
    }
}
