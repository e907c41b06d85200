/*
 * Entry point for the ad library, shared through a single eagerly created instance. init stores
 * the Application and starts the TTVfSdk with the config from buildConfig, unless the SDK already
 * reports a successful init. The get/req methods then create one wrapper per ad type from the
 * caller's Activity; each wrapper builds its own SDK loader, and BannerAd reads the stored
 * Application to size its slot, so init should run first. The public static strings are ad code
 * ids passed to the wrappers. mNotLoadAd lets callers suppress reqShowNewInterAd.
 */
package com.cj.sg.lib_ad.app;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.bykv.vk.openvk.TTCustomController;
import com.bykv.vk.openvk.TTVfConfig;
import com.bykv.vk.openvk.TTVfSdk;
import com.cj.sg.lib_ad.callback.AdListener;
import com.cj.sg.lib_ad.csj.config.BannerAd;
import com.cj.sg.lib_ad.csj.config.InterAd;
import com.cj.sg.lib_ad.csj.config.MsgAd;
import com.cj.sg.lib_ad.csj.config.MsgExpressAd;
import com.cj.sg.lib_ad.csj.config.NewInterAd;
import com.cj.sg.lib_ad.csj.config.StimulateAd;

/**
 * @desc: 本项目预先设置的一些穿山甲广告id，以及使用的一些广告的工具类
 *
 */
public class AppADUtils {
    static AppADUtils appADUtils = new AppADUtils();
    public static AppADUtils getInstance(){
        return appADUtils;
    }

    /**
     * Null until init runs; BannerAd reads it through getApp to look up its slot dimensions.
     */
    private Application mApp;
    /**
     * Defaults to false; set through setLoadNewIAd and read only by reqShowNewInterAd.
     */
    private boolean mNotLoadAd;

    private static final String TAG = "AppADUtils";

    /**
     * 开屏广告
     */
    public static String AD_SPLASH_ID = "887555336";
    public static String AD_INTER_SCREEN_GOLD_ID_MAIN = "946993259";
    public static String AD_INTER_SCREEN_GOLD_ID = "946656944";
    public static String AD_INTER_NEW_SCREEN_ID = "947589797";

    /**
     * 模板广告id
     */
    public static String AD_Msg_ID_1 = "947430091";
    public static String AD_Msg_ID_2 = "947729895";
    /**
     * 模板插屏广告id
     */
    public static String AD_NEW_INTER_ID_1 = "947730558";
    public static String AD_NEW_INTER_ID_2 = "947730395";

    public Application getApp() {
        return mApp;
    }

    /**
     *
     * @param appID 应用id
     */
    public void init(Application application, String appID){
        // Stored before the init check, so a repeated call still replaces the Application even
        // when the SDK is already running.
        this.mApp = application;

        // After a successful init, later calls skip the SDK. If an earlier attempt failed,
        // isInitSuccess is still false, so the next call tries again. Both callbacks only log.
        if (!isInit()){
            TTVfConfig config = buildConfig(appID);
            TTVfSdk.init(application, config, new TTVfSdk.InitCallback() {
                @Override
                public void success() {
                    Log.i(TAG, "success: ");
                }

                @Override
                public void fail(int i, String s) {
                    Log.i(TAG, "fail: ");
                }
            });
        }
    }

    /**
     * 是否初始化完成
     */
    public boolean isInit(){
        return TTVfSdk.isInitSuccess();
    }


    public TTVfConfig buildConfig(String appId){
            return new TTVfConfig.Builder()
                    .appId(appId)
                    .useTextureView(false)
                    .allowShowNotify(true)
                    .debug(false)
                    .directDownloadNetworkType()
                    .supportMultiProcess(false)
                    .needClearTaskReset()
                    .customController(new TTCustomController() {
                        @Override
                        public boolean isCanUseLocation() {
                            return super.isCanUseLocation();
                        }
                    })
                    .build();
    }

    /**
     * 获取BannerAd类
     */
    public BannerAd getBannerAd(Activity activity){
        return new BannerAd(activity);
    }


    /**
     * 获取 激励视频广告 类
     */
    public StimulateAd getStimulateAd(Activity activity, AdListener rewardListener){
        return new StimulateAd(activity,rewardListener);
    }


    /**
     * 获取插屏广告
     */
    public InterAd reqShowInterAd(FragmentActivity activity, String codeId, int w, int h){
        // The request starts at once. InterAd renders and shows itself when the load returns, and
        // the returned object lets the caller call destroyAd.
        InterAd interAd = new InterAd(activity);
        interAd.requestAd(codeId, w, h);
        return interAd;
    }

    public void reqShowNewInterAd(FragmentActivity activity, String codeId, int w, int h){
        // When the flag is true, no NewInterAd is created and no request is made.
        if (mNotLoadAd){
            // 不显示广告
            return;
        }

        // Nothing is returned, so the caller keeps no reference to this ad.
        NewInterAd ad = new NewInterAd(activity);
        ad.requestAd(codeId, w, h);
    }

    /**
     * 模板广告，显示列表上的第一个(高度自适应)
     */
    public MsgExpressAd getMsgExpressAd(Activity activity){
        return new MsgExpressAd(activity);
    }

    /**
     * 模板广告2
     */
    public MsgAd getMsgAd(Activity activity){
        return new MsgAd(activity);
    }

    /**
     * Passing true makes later reqShowNewInterAd calls return at once; passing false enables them
     * again.
     */
    public void setLoadNewIAd(boolean notLoadAd) {
        this.mNotLoadAd = notLoadAd;
    }
}
