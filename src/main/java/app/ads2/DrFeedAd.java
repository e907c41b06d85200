/*
 * Requests a batch of feed ads and hands them back, wrapped as AdBaseObject, through an
 * AdLoadCallback, without rendering anything itself. requestFeedAd first refuses VIP users and any
 * pending new interstitial. It then stores the callback and builds a slot whose image width is the
 * screen width. The slot goes to the shared adNative together with a listener from
 * createFeedListener. That listener reports to whatever callback is stored when it fires, so a
 * later request redirects the results of an earlier one.
 */
package app.ads2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;

import java.util.ArrayList;
import java.util.List;

import account.AppState;
import ad.provider.AdTrace;
import app.ads.AppAdManager;
import com.cj.sg.lib_ad.callback.AdLoadCallback;
import ad.AdBaseObject;
import util.DisplayUtils;

public class DrFeedAd extends BaseAd {
    public static final String TAG = "DRFeedAd";
    /**
     * Set only after the VIP and interstitial checks pass, so a refused request leaves the
     * previous callback in place.
     */
    public AdLoadCallback feedCallback;
    /**
     * Only checked for emptiness in requestFeedAd; the slot itself uses the codeId argument.
     */
    public static String feedCodeId = "YOUR_FEED_CODE_ID";

    public DrFeedAd(Activity activity) {
        super(activity);
    }

    /**
     * Feed ads are drawn by the caller from the returned objects, so showContainer here only makes
     * the container visible.
     */
    @Override
    public void renderAd() {
    }

    public void requestFeedAd(String codeId, int adCount, AdLoadCallback callback) {
        // VIP users, or a pending new interstitial, get an immediate error with a null
        // message, and no request is made.
        if (AppState.getInstance().getUserInfo().isVip() || AppAdManager.getInstance().isLoadNewInterstitial()) {
            callback.onError(null);
            return;
        }
        this.feedCallback = callback;
        Log.i(TAG, "requestAd: ");
        // Returns without calling the callback, so the caller gets neither a success nor an error
        // in this case.
        if (adNative == null || TextUtils.isEmpty(feedCodeId))
            return;
        // adCount is how many ads the SDK is asked to return in one load.
        AdSlot mAdSlot = buildAdSlot(codeId, adCount);
        adNative.loadFeedAd(mAdSlot, createFeedListener());
    }

    public final TTAdNative.FeedAdListener createFeedListener() {
        return new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "onError: " + message);
                // Errors that arrive before any callback was stored are only logged.
                if (feedCallback != null) {
                    feedCallback.onError(message);
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                Log.i(TAG, "onNtExpressVnLoad: ");
                // The trace counts a null list as size 0.
                AdTrace.logWithPosId("Feed|CSJ", "loaded", "csj_feed", activity, "size=" + (ads == null ? 0 : ads.size()));
                if (feedCallback != null) {
                    // Keeps the SDK's order: each TTFeedAd becomes one AdBaseObject at the same
                    // index.
                    List<AdBaseObject> baseFeeds = new ArrayList<>();
                    for (int i = 0; i < ads.size(); i++) {
                        baseFeeds.add(new AdBaseObject(ads.get(i)));
                    }
                    feedCallback.onSuccess(baseFeeds);
                }
            }
        };
    }

    public final AdSlot buildAdSlot(String codeId, int adCount) {
        int screenWidth = DisplayUtils.getScreenWidth(activity);
        // The mediation slot passes per-network extras: muted video autoplay, a
        // download-confirmation policy and wifi-only video caching.
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(screenWidth, -1)
                //设置 SDK 是否支持播放器在view内部渲染
                .supportRenderControl()
                .setAdCount(adCount)
                .setMediationAdSlot(
                        new MediationAdSlot.Builder()
                                // GDT 视频静音自动播放
                                .setExtraObject("key_gdt_video_option", new VideoOption.Builder()
                                        .setAutoPlayMuted(true)
                                        .setAutoPlayPolicy(1)
                                        .build())
                                .setExtraObject("key_baidu_request_parameters", new RequestParameters.Builder()
                                        .downloadAppConfirmPolicy(2)
                                        .build())
                                .setExtraObject("key_baidu_cache_video_only_wifi", true)
                                .setExtraObject("key_gdt_down_app_config_policy", DownAPPConfirmPolicy.NOConfirm)
                                .build())
                .build();
    }
}
