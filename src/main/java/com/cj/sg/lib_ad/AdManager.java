/*
 * Central place for loading and showing ads in the app, built on the TogetherAd library with the
 * csj and gdt providers and, for two paths, the TTAdSdk API directly. init must run first: it
 * stores the context, registers the alias-to-ID map and sets the library-wide dispatch, logging
 * and failure options that every request method here relies on. Splash, banner, interstitial,
 * full-video and reward requests each build or reuse a helper keyed by an alias. Native express
 * ads are fetched into one of two per-singleton caches, the list feed and the play feed, and
 * handed out in order. A position index moves through each cache, a refill starts when the last
 * unused entry is reached, and each cache is reset by its destroy method.
 */
package com.cj.sg.lib_ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.cj.commlib.utils.SgUILog;
import com.cj.sg.lib_ad.app.TogetherAdAlias;
import com.cj.sg.lib_ad.csj.CsjAdManager;
import com.cj.sg.lib_ad.event.AudioPlayerChange;
import com.cj.sg.lib_ad.template.NativeExpress2TemplateSimple;
import com.ifmvo.togetherad.core.DispatchType;
import com.ifmvo.togetherad.core.TogetherAd;
import com.ifmvo.togetherad.core.custom.splashSkip.SplashSkipViewSimple2;
import com.ifmvo.togetherad.core.helper.AdHelperBanner;
import com.ifmvo.togetherad.core.helper.AdHelperFullVideo;
import com.ifmvo.togetherad.core.helper.AdHelperInter;
import com.ifmvo.togetherad.core.helper.AdHelperNativeExpress2;
import com.ifmvo.togetherad.core.helper.AdHelperReward;
import com.ifmvo.togetherad.core.helper.AdHelperSplash;
import com.ifmvo.togetherad.core.listener.AllAdListener;
import com.ifmvo.togetherad.core.listener.BannerListener;
import com.ifmvo.togetherad.core.listener.FullVideoListener;
import com.ifmvo.togetherad.core.listener.InterListener;
import com.ifmvo.togetherad.core.listener.NativeExpress2Listener;
import com.ifmvo.togetherad.core.listener.NativeExpress2ViewListener;
import com.ifmvo.togetherad.core.listener.RewardListener;
import com.ifmvo.togetherad.core.listener.SplashListener;
import com.ifmvo.togetherad.core.utils.ScreenUtil;
import com.ifmvo.togetherad.csj.TogetherAdCsj;
import com.ifmvo.togetherad.csj.provider.CsjProvider;
import com.ifmvo.togetherad.gdt.provider.GdtProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AdManager {


    /**
     * Lazily created single instance. All cache lists, positions and helpers below live on it, so
     * every screen shares them.
     */
    private static AdManager adManager;
    /**
     * Static so the static nested MyRewardListener can reach it. onAdLoaded shows whatever helper
     * this field holds at callback time.
     */
    private static AdHelperReward adHelperReward;
    /**
     * Set only by init. It stays null until init runs, and getContext returns that value.
     */
    private Context mContext;



    /**
     * Double-checked creation under the class lock. The outer check skips locking once the
     * instance exists. The inner check stops two threads that both saw null from each creating an
     * instance.
     */
    public static AdManager getInstance() {
        if (adManager == null) {
            synchronized (AdManager.class) {
                if (adManager == null) {
                    adManager = new AdManager();
                }
            }
        }
        return adManager;
    }

    private AdManager() {
    }

    public Context getContext() {
        return mContext;
    }


    public void init(Context context) {
        this.mContext = context;
        CsjAdManager.getInstance().init(context);

        // The provider key "csj" and the app name from resources are passed with the app ID.
        // CsjAdManager is initialised first.
        TogetherAdCsj.INSTANCE.init(context, "csj", CsjAdManager.AD_APP_ID, context.getString(R.string.app_name));

        // Alias keys map to provider slot IDs. Every helper call below passes one of these alias
        // keys instead of a raw ID. AD_NEW_INTER_SCREEN_GOLD_ID is not registered here because
        // requestNewInterAd sends it straight to TTAdSdk.
        Map<String, String> map = new HashMap<>();
        //开屏广告
        map.put(TogetherAdAlias.AD_SPLASH, TogetherAdAlias.AD_SPLASH_ID);
        //声音底部Banner
        map.put(TogetherAdAlias.AD_BANNER_AUDIO_MAIN, TogetherAdAlias.AD_BANNER_AUDIO_MAIN_ID);
        //RecycleView
        map.put(TogetherAdAlias.AD_RECYCLERVIEW, TogetherAdAlias.AD_RECYCLERVIEW_ID);
        map.put(TogetherAdAlias.AD_FULL_VIDEO, TogetherAdAlias.AD_FULL_VIDEO_ID);
        //播放页Video
        map.put(TogetherAdAlias.AD_VIDEO_PLAY, TogetherAdAlias.AD_VIDEO_PLAY_ID);


        map.put(TogetherAdAlias.AD_BANNER_BOTTOM_GOLD, TogetherAdAlias.AD_BANNER_BOTTOM_GOLD_ID);
        map.put(TogetherAdAlias.AD_INTER_SCREEN_GOLD, TogetherAdAlias.AD_INTER_SCREEN_GOLD_ID);
        map.put(TogetherAdAlias.AD_STIMULATE_GOLD, TogetherAdAlias.AD_STIMULATE_GOLD_ID);

        TogetherAdCsj.INSTANCE.setIdMapCsj(map);

        //设置调度比例
        LinkedHashMap<String, Integer> providerRatioMap = new LinkedHashMap<>();
        // A LinkedHashMap keeps insertion order, so csj (weight 10) comes before gdt (weight 1)
        // when the library walks the map.
        providerRatioMap.put(TogetherAdAlias.AdProviderCSJ, 10);
        providerRatioMap.put(TogetherAdAlias.AdProviderGDT, 1);
        TogetherAd.INSTANCE.setPublicProviderRatio(providerRatioMap);

        //设置打印日志
        TogetherAd.INSTANCE.setPrintLogEnable(true);

        //关闭失败后切换到其他广告商
        TogetherAd.INSTANCE.setFailedSwitchEnable(false);

        //设置全局监听
        TogetherAd.INSTANCE.setAllAdListener(new AllAdListener() {
            @Override
            public void onAdStartRequest(String provider, String adPosition) {
                SgUILog.d("开始请求: 提供商:" + provider + ", 广告位:" + adPosition);
            }

            @Override
            public void onAdFailed(String provider, String adPosition, String errorMsg) {
                SgUILog.d("请求失败: 提供商:" + provider + ", 广告位:" + adPosition + ",错误信息: " + errorMsg);
            }

            @Override
            public void onAdLoaded(String provider, String adPosition) {
                SgUILog.d("请求成功:: 提供商:" + provider + ", 广告位:" + adPosition);
            }
        });

        // Dispatch is set to Priority after the ratio map is installed. Failed-switch is off, so a
        // failed provider does not hand the request to the other one.
        TogetherAd.INSTANCE.setDispatchType(DispatchType.Priority);

    }


    // 开屏广告
    public void requestSplashAd(Activity activity, ViewGroup containerView, SplashListener splashListener) {
        // These provider settings are global singletons. They are reapplied on every splash
        // request, so they also affect any other splash shown through these providers.
        GdtProvider.Splash.INSTANCE.setCustomSkipView(new SplashSkipViewSimple2());
        CsjProvider.Splash.INSTANCE.setCustomSkipView(new SplashSkipViewSimple2());
        GdtProvider.Splash.INSTANCE.setMaxFetchDelay(0);
        // Asks csj for an image sized to the full screen in pixels, read from the activity's
        // display metrics.
        CsjProvider.Splash.INSTANCE.setImageAcceptedSize(ScreenUtil.INSTANCE.getDisplayMetricsWidth(activity), ScreenUtil.INSTANCE.getDisplayMetricsHeight(activity));
        CsjProvider.Splash.INSTANCE.setMaxFetchDelay(3000);
        AdHelperSplash.INSTANCE.show(activity, TogetherAdAlias.AD_SPLASH, containerView, splashListener);
    }

    // banner广告
    public void showBannerAd(Activity activity, String adId, ViewGroup contentView) {
        // Clears the container first so repeated calls replace the old banner instead of stacking
        // views.
        contentView.removeAllViews();
        // The accepted express size comes from the x1080 and x300 dimension resources, converted
        // to pixels by getDimension.
        CsjProvider.Banner.INSTANCE.setExpressViewAcceptedSize(activity.getResources().getDimension(R.dimen.x1080), activity.getResources().getDimension(R.dimen.x300));

        // The listener only logs. Loading, failure and close do not change any state here.
        AdHelperBanner.INSTANCE.show(activity, adId, contentView, new BannerListener() {
            @Override
            public void onAdLoaded(String provider) {
                SgUILog.d("Banner 广告请求好了");
            }

            @Override
            public void onAdClicked(String provider) {
                SgUILog.d("Banner广告被点击了");
            }

            @Override
            public void onAdExpose(String provider) {
                SgUILog.d("Banner广告曝光了");
            }

            @Override
            public void onAdClose(String provider) {
                SgUILog.d("Banner广告关闭了");
            }

            @Override
            public void onAdStartRequest(String provider) {
                SgUILog.d("Banner广告开始请求");
            }

            @Override
            public void onAdFailedAll(String failedMsg) {
                SgUILog.d("全部Banner 请求失败了  " + failedMsg);
            }

            @Override
            public void onAdFailed(String provider, String failedMsg) {
                SgUILog.d(provider + "Banner广告请求失败了 failedMsg" + failedMsg);
            }
        });

    }
    public void destroyBannerAd(){
        // Destroys through the shared helper singleton, so it affects the banner most recently
        // shown by showBannerAd.
        AdHelperBanner.INSTANCE.destroy();
    }

    // 过程页大视频广告
    public AdHelperFullVideo createAdHelperFullVideo(Activity activity,FullVideoListener fullVideoListener){
        // Returns a helper that has not loaded yet. The caller drives load and show and receives
        // results through its own listener.
        AdHelperFullVideo adHelperFullVideo = new AdHelperFullVideo(activity, TogetherAdAlias.AD_FULL_VIDEO, fullVideoListener);
        return adHelperFullVideo;
    }

    /**
     * Held in a field because the load callback reads it to show the ad. Each requestInterAd call
     * overwrites it.
     */
    private AdHelperInter adHelperInter;
    // 插屏广告，加载完成后立即展示
    public void requestInterAd(Activity activity) {
        // The helper is assigned to the field before load is called, so onAdLoaded finds it and
        // shows the ad as soon as loading finishes. Other events are ignored.
        adHelperInter = new AdHelperInter(activity, TogetherAdAlias.AD_INTER_SCREEN_GOLD, new InterListener() {
            @Override
            public void onAdLoaded(String provider) {
                if(adHelperInter!=null) {
                    adHelperInter.show();
                }
            }

            @Override
            public void onAdClicked(String provider) {

            }

            @Override
            public void onAdClose(String provider) {

            }

            @Override
            public void onAdExpose(String provider) {

            }

            @Override
            public void onAdFailed(String provider, String failedMsg) {

            }

            @Override
            public void onAdFailedAll(String failedMsg) {

            }

            @Override
            public void onAdStartRequest(String provider) {

            }
        });
        if(adHelperInter!=null){
            adHelperInter.load();
        }



    }

    /**
     * 以全屏视频形式请求插屏广告，加载完成后立即展示
     */
    public void requestNewInterAd(Activity activity) {
        // Bypasses the helper layer and loads a vertical full-screen video from TTAdSdk using the
        // raw slot ID. Load errors and cache completion are ignored, and a successful load goes
        // straight to showNewInterAd.
        TTAdSdk.getAdManager().createAdNative(activity)
                .loadFullScreenVideoAd(
                        new AdSlot.Builder()
                                .setCodeId(TogetherAdAlias.AD_NEW_INTER_SCREEN_GOLD_ID)  //广告位id
                                .setExpressViewAcceptedSize(500, 500)
                                .setSupportDeepLink(true)
                                .setOrientation(TTAdConstant.VERTICAL)  //期望视频的播放方向：竖屏
                                .build()
                        , new TTAdNative.FullScreenVideoAdListener() {
                            @Override
                            public void onError(int i, String s) {

                            }

                            //广告视频缓存完毕
                            @Override
                            public void onFullScreenVideoCached() {

                            }

                            //广告加载完成后直接展示
                            @Override
                            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                                showNewInterAd(activity, ttFullScreenVideoAd);
                            }

                        });
    }

    /**
     * A null ad returns without showing. Otherwise the ad is shown in the gift-bonus scene and the
     * interaction listener is attached.
     */
    private void showNewInterAd(Activity activity, TTFullScreenVideoAd ttFullScreenVideoAd) {
        if(ttFullScreenVideoAd==null){
            return;
        }
        ttFullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        // Posts AudioPlayerChange(false) when the ad appears and AudioPlayerChange(true) when it
        // closes, completes or is skipped. If several of these end events fire for one ad,
        // subscribers get true more than once. A bar click only logs.
        ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            //广告展示出来 回调
            @Override
            public void onAdShow() {
                SgUILog.d("新插屏广告 onAdShow");
                EventBus.getDefault().post(new AudioPlayerChange(false));
            }

            //广告点击 回调
            @Override
            public void onAdVideoBarClick() {
                SgUILog.d("新插屏广告 onAdVideoBarClick");
            }

            //当广告关闭弹窗 回调
            @Override
            public void onAdClose() {
                SgUILog.d("新插屏广告 onAdClose");
                EventBus.getDefault().post(new AudioPlayerChange(true));
            }

            // 当视频播放完成 回调
            @Override
            public void onVideoComplete() {
                SgUILog.d("新插屏广告 onVideoComplete");
                EventBus.getDefault().post(new AudioPlayerChange(true));
            }

            // 当视频被跳过 回调
            @Override
            public void onSkippedVideo() {
                SgUILog.d("新插屏广告 onSkippedVideo");
                EventBus.getDefault().post(new AudioPlayerChange(true));
            }
        });
    }




    /**
     * Callers may pass a subclass. The auto-show lives in onAdLoaded, so an override that skips
     * super.onAdLoaded leaves the reward ad loaded but not shown.
     */
    public static class MyRewardListener implements RewardListener {

        @Override
        public void onAdClicked(String provider) {
            SgUILog.d("点击了:: 提供商:" + provider + ", 激励视频:");
        }

        @Override
        public void onAdClose(String provider) {
            SgUILog.d("关闭了:: 提供商:" + provider + ", 激励视频:");
        }

        @Override
        public void onAdExpose(String provider) {
            SgUILog.d("曝光了:: 提供商:" + provider + ", 激励视频:");
        }

        @Override
        public void onAdLoaded(String provider) {
            SgUILog.d("请求到了:: 提供商:" + provider + ", 激励视频:");
            // The ad shown is whatever helper the static field holds now, which is the one from
            // the latest requestStimulateAd call.
            if (adHelperReward != null)
                adHelperReward.show();
        }

        @Override
        public void onAdRewardVerify(String provider) {
            SgUILog.d("激励验证:: 提供商:" + provider + ", 激励视频:");
        }

        @Override
        public void onAdShow(String provider) {
            SgUILog.d("展示了:: 提供商:" + provider + ", 激励视频:");
        }

        @Override
        public void onAdVideoCached(String provider) {
            SgUILog.d("视频已缓存:: 提供商:" + provider + ", 激励视频:");
        }

        @Override
        public void onAdVideoComplete(String provider) {
            SgUILog.d("视频播放完成:: 提供商:" + provider + ", 激励视频:");
        }

        @Override
        public void onAdFailed(String provider, String failedMsg) {
            SgUILog.d("点击成功:: 提供商:" + provider + ", 激励视频:");
        }

        @Override
        public void onAdFailedAll(String failedMsg) {
            SgUILog.d("点击成功:: 提供商:" + failedMsg + ", 激励视频:");
        }

        @Override
        public void onAdStartRequest(String provider) {
            SgUILog.d("点击成功:: 提供商:" + provider + ", 激励视频:");
        }
    }

    // 领取金币视频
    public void requestStimulateAd(Activity activity, MyRewardListener myRewardListener) {
        // The reward settings are applied on the first call only. The helper is built again on
        // every call with the current activity and listener.
        if (adHelperReward == null) {
            CsjProvider.Reward.INSTANCE.setRewardAmount(80);
            CsjProvider.Reward.INSTANCE.setRewardName("领取金币");
            CsjProvider.Reward.INSTANCE.setMediaExtra("领取金币234");
        }
        // A new helper replaces the static one on every call, so the shared listener logic shows
        // the most recent request.
        adHelperReward = new AdHelperReward(activity, TogetherAdAlias.AD_STIMULATE_GOLD, myRewardListener);
        adHelperReward.load();

    }


    /**************************** CSJ信息流广告*********************************/

    private List AdNativeExpressList = new ArrayList<TTFeedAd>();
    /**
     * Index of the next unused ad in the list cache. It rises only in onAdRenderSuccess and
     * returns to 0 in destroyAllExpress2Ad.
     */
    private int AdNativeExpressPosition = 0;

    /**
     * Created once with the activity of the first call. Later calls with other activities reuse it
     * until the instance is gone, because destroyAllExpress2Ad does not null it.
     */
    private AdHelperNativeExpress2 adHelperNativeExpress2Rv;

    private Activity activityAdNativeExpress;

    /**
     * step1:需要展示广告在show之前调用，缓存一批广告用于展示
     */
    public void requestAdNativeExpress(Activity activityAdNative) {
        // The helper is built only when the field is null. Every call still starts a fetch.
        if (adHelperNativeExpress2Rv == null) {
            // Native
            adHelperNativeExpress2Rv = new AdHelperNativeExpress2(activityAdNative, TogetherAdAlias.AD_RECYCLERVIEW, 3);
        }
        requestAdNativeExpress();
    }

    private void requestAdNativeExpress() {
        if (adHelperNativeExpress2Rv != null) {
            adHelperNativeExpress2Rv.getExpress2List(new NativeExpress2Listener() {
                @Override
                public void onAdLoaded(String provider, List<?> list) {
                    // Loaded ads are appended, never replacing earlier ones, so the position index
                    // keeps pointing at the same entries. Failures are ignored and the cache is
                    // left unchanged.
                    AdNativeExpressList.addAll(list);
                }

                @Override
                public void onAdStartRequest(String provider) {
                }

                @Override
                public void onAdFailed(String provider, String failedMsg) {
                }

                @Override
                public void onAdFailedAll(String failedMsg) {
                }
            });
        }
    }

    private AdHelperNativeExpress2 adHelperNativeExpress2Play;

    /**
     * step1:需要展示广告在show之前调用，缓存一批广告用于展示
     */
    public void requestAdNativeExpressPlay(Activity activityAdNative) {
        // Same lazy creation as the list helper, but with the play alias and its own cache. The
        // two feeds never share entries.
        if (adHelperNativeExpress2Play == null) {
            adHelperNativeExpress2Play = new AdHelperNativeExpress2(activityAdNative, TogetherAdAlias.AD_VIDEO_PLAY, 3);
        }
        requestAdNativeExpressPlay();
    }

    private void requestAdNativeExpressPlay() {
        if (adHelperNativeExpress2Play != null) {
            adHelperNativeExpress2Play.getExpress2List(new NativeExpress2Listener() {
                @Override
                public void onAdLoaded(String provider, List<?> list) {
                    // Appends to the play cache only, which getAdUrl and showAdNativeExpressPlay
                    // read.
                    AdNativeExpressList2Play.addAll(list);
                }

                @Override
                public void onAdStartRequest(String provider) {
                }

                @Override
                public void onAdFailed(String provider, String failedMsg) {
                }

                @Override
                public void onAdFailedAll(String failedMsg) {
                }
            });
        }
    }

    /**
     * Cache and position for the play feed, managed apart from the list feed.
     */
    private List AdNativeExpressList2Play = new ArrayList<TTFeedAd>();
    private int AdNativeExpressPositionPlay = 0;

    /**
     * Returns an empty string, not null, while no unused ad is cached, and starts a fetch so a later
     * call can return a URL.
     */
    public String getAdUrl() {
        // Example with 3 cached ads. At position 0 or 1 the next URL is returned and the position
        // advances. At position 2 (size-1) a refill starts and the URL at index 2 is returned,
        // moving the position to 3. At position 3 a fetch starts and "" is returned, unless an
        // earlier refill has already grown the list to 6.
        if (AdNativeExpressList2Play.size() <= AdNativeExpressPositionPlay) {
            requestAdNativeExpressPlay();
            return "";
        } else if ((AdNativeExpressList2Play.size() - 1) == AdNativeExpressPositionPlay) {
            requestAdNativeExpressPlay();
        }
        String videoUrl = ((TTFeedAd)AdNativeExpressList2Play.get(AdNativeExpressPositionPlay)).getCustomVideo().getVideoUrl();
        // Advances only after the URL has been read, so each cached ad's URL is handed out once.
        AdNativeExpressPositionPlay++;
        return videoUrl;
    }

    /**
     * step2:需要展示广告时候
     */
    public void showAdNativeExpressPlay(Activity activity, ViewGroup container) {
        // When no unused play ad is cached this only starts a fetch and shows nothing.
        if (AdNativeExpressList2Play.size() <= AdNativeExpressPositionPlay) {
            requestAdNativeExpressPlay();
            return;
        } else if ((AdNativeExpressList2Play.size() - 1) == AdNativeExpressPositionPlay) {
            requestAdNativeExpressPlay();
        }
        // This path leaves the position unchanged, unlike getAdUrl.
        showAdNativeExpressPlay(activity, container, AdNativeExpressPositionPlay);
    }

    private void showAdNativeExpressPlay(Activity activity, ViewGroup container, int position) {

        // Reads the video URL of the ad at the given index in the play cache.
        String videoUrl = ((TTFeedAd)AdNativeExpressList2Play.get(position)).getCustomVideo().getVideoUrl();

    }

    public void destroyAllExpress2AdPlay() {
        // Resetting the position together with clearing the list keeps the index in range of the
        // emptied cache. The helper itself is kept for later requests.
        AdNativeExpressPositionPlay = 0;
        AdNativeExpressList2Play.clear();
        if (adHelperNativeExpress2Play != null)
            adHelperNativeExpress2Play.destroyAllExpress2Ad();
    }

    /**
     * step2:需要展示广告时候
     */
    public void showAdNativeExpress(Activity activity, ViewGroup container) {
        // Same refill rule as the play feed. An empty or used-up cache only starts a fetch, and
        // the last unused entry triggers a refill while it is shown.
        if (AdNativeExpressList.size() <= AdNativeExpressPosition) {
            requestAdNativeExpress();
            return;
        } else if ((AdNativeExpressList.size() - 1) == AdNativeExpressPosition) {
            requestAdNativeExpress();
        }
        // Shows the next unused cached ad; onAdRenderSuccess advances the position.
        showAdNativeExpress(activity, container, AdNativeExpressPosition);
    }

    private void showAdNativeExpress(Activity activity, ViewGroup container, int position) {
        // Renders the cached ad with the simple template into the container. Only a successful
        // render moves the position, so an ad that fails to render is tried again on the next
        // call.
        AdHelperNativeExpress2.Companion.show(activity, AdNativeExpressList.get(position), container, new NativeExpress2TemplateSimple(), new NativeExpress2ViewListener() {
            @Override
            public void onAdClicked(String provider) {
            }

            @Override
            public void onAdClose(String provider) {
            }

            @Override
            public void onAdExposed(String provider) {
            }

            @Override
            public void onAdRenderSuccess(String provider) {
                AdNativeExpressPosition++;
            }

            @Override
            public void onAdRenderFailed(String provider) {
            }
        });
    }

    /**
     * step3:离开当前界面时调用，销毁所有已缓存的信息流广告
     */
    public void destroyAllExpress2Ad() {
        // Clears the list cache and position together. The helper field is kept, so the next
        // requestAdNativeExpress reuses the same helper.
        activityAdNativeExpress = null;
        AdNativeExpressPosition = 0;
        AdNativeExpressList.clear();
        if (adHelperNativeExpress2Rv != null)
            adHelperNativeExpress2Rv.destroyAllExpress2Ad();
    }

    public void request(Activity activity) {
        // Requests three stream ads at 640x320 with a fixed slot ID. The result is only logged as
        // a count and is not added to any cache.
        TTAdSdk.getAdManager().createAdNative(activity).loadStream(
                new AdSlot.Builder()
                        .setCodeId("946069835") //广告位id
                        .setImageAcceptedSize(640, 320)
                        .setAdCount(3) //请求广告数量为3条
                        .build(),
                new TTAdNative.FeedAdListener() {

                    @Override
                    public void onError(int code, String message) {
                        SgUILog.d("onFeedAdLoad", "onError " + message);
                    }

                    @Override
                    public void onFeedAdLoad(List<TTFeedAd> ads) {
                        SgUILog.d("onFeedAdLoad", ads.size());
                    }
                });
    }

}
