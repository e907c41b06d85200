/*
 * Loads a banner express ad for one fixed code id and draws it into the container passed to
 * showAd. loadBannerAd requests the slot, and the load callback keeps the first object and binds
 * its listeners. showAd in the base class stores the container and calls render. When rendering
 * succeeds, the ad view replaces whatever the container held. If showAd runs before the load
 * callback, render has nothing to draw. A dislike choice or destroyAd hides the container.
 */
package com.cj.sg.lib_ad.csj.config;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.View;

import com.bykv.vk.openvk.TTNtExpressObject;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;
import com.cj.sg.lib_ad.R;
import com.cj.sg.lib_ad.app.AppADUtils;
import com.cj.sg.lib_ad.callback.AdDownListener;

import java.util.List;

/**
 * @desc: 横幅广告
 */
public class BannerAd extends BaseConfigAd {
    private static final String TAG = "BannerAd";
    /**
     * Public and mutable, so callers can change the code id before calling loadBannerAd.
     */
    public static String AD_BANNER_BOTTOM_GOLD_ID = "946642691";
    /**
     * Null until a load returns at least one object. render and destroyAd check it for null.
     */
    private TTNtExpressObject mNativeExpressAd;


    public BannerAd(Activity activity) {
        super(activity);

    }

    /**
     * 加载横屏广告
     */
    public void loadBannerAd() {
        // The loader is null when the wrapper was built with a null Activity, so no request is
        // made.
        if (mTtAdNative == null) {
            return;
        }
        VfSlot bannerAdSlot = getVfSlot(AD_BANNER_BOTTOM_GOLD_ID);

        mTtAdNative.loadBnExpressVb(bannerAdSlot, new TTVfNative.NtExpressVfListener() {

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onNtExpressVnLoad(List<TTNtExpressObject> list) {
                Log.i(TAG, "onNtExpressVnLoad: ");
                // On an empty result nothing is stored, and a later showAd draws nothing.
                if (list == null || list.size() <= 0) {
                    return;
                }
                // The slot asks for 3 ads, but only the first is kept and the others are dropped.
                mNativeExpressAd = list.get(0);

                // 30 * 1000 is 30000 ms, so the banner rotates every 30 seconds.
                if (mNativeExpressAd != null) {
                    // 设置广告轮播时间
                    mNativeExpressAd.setSlideIntervalTime(30 * 1000);
                    bindAdListener(mNativeExpressAd);
                }
            }
        });
    }

    /**
     * 绑定广告交互监听
     */
    private void bindAdListener(TTNtExpressObject adObject) {
        if (adObject == null) {
            return;
        }
        adObject.setExpressInteractionListener(new TTNtExpressObject.ExpressNtInteractionListener() {
            @Override
            public void onClicked(View view, int i) {
                Log.i(TAG, "onClicked: ");
            }

            @Override
            public void onShow(View view, int i) {
                Log.i(TAG, "onShow: ");
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                Log.i(TAG, "onRenderFail: ");
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                Log.i(TAG, "onRenderSuccess: ");
                // The container is set by showAd. Clearing it first means a second render success
                // does not stack two ad views.
                if (mContainer != null) {
                    mContainer.setVisibility(View.VISIBLE);
                    mContainer.removeAllViews();
                    mContainer.addView(view);
                }
            }
        });
        // A dislike choice empties and hides the container, then calls any close listener.
        setDislikeCallbackDefault(adObject);

        final int interactionType = adObject.getInteractionType();
        // Only interaction type 4 gets a download listener, and that listener only logs. Every
        // other type gets none.
        switch (interactionType) {
            case 4:
                // 设置下载监听
                adObject.setDownloadListener(new AdDownListener());
                break;
        }
    }

    /**
     * @param codeId 广告id
     */
    private VfSlot getVfSlot(String codeId) {

        // The sizes stay 0 when init has not stored an Application.
        float expressW = 0, expressH = 0;
        Application application = AppADUtils.getInstance().getApp();
        if (application != null && application.getResources() != null) {
            expressW = application.getResources().getDimension(R.dimen.x1080);
            expressH = application.getResources().getDimension(R.dimen.x300);
        }

        VfSlot slot = new VfSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setNativeAdType(1)
                .setAdCount(3)
                .setDownloadType(1)
                .setExpressViewAcceptedSize(expressW, expressH)
                .build();
        return slot;
    }


    /**
     * Runs through showAd and does nothing until a load has stored an object.
     */
    @Override
    protected void render() {
        if (mNativeExpressAd != null) {
            mNativeExpressAd.render();
        }
    }

    @Override
    public void destroyAd() {
        // The base class runs first and hides the container and drops the listener and Activity.
        // The SDK object is destroyed after that.
        super.destroyAd();
        if (mNativeExpressAd != null) {
            mNativeExpressAd.destroy();
        }
    }
}
