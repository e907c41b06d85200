/*
 * Requests one full-screen video ad through the base class's mTtAdNative and shows it as soon as
 * it loads. requestAd builds the slot with getAdSlot. The load callback stores the ad object,
 * attaches the interaction listener in bindListener, then calls render, which plays the ad on
 * mActivity. Load errors and cache notices are only logged, so a failed request leaves nothing to
 * show and nothing retries. destroyAd drops the stored ad after the base cleanup.
 */
package com.cj.sg.lib_ad.csj.config;

import android.app.Activity;
import android.util.Log;

import com.bykv.vk.openvk.TTAdLoadType;
import com.bykv.vk.openvk.TTFullVideoObject;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;

/**
 * @类描述: 新插屏广告
 */

public class NewInterAd extends BaseConfigAd{
    private static final String TAG="NewInterAd";
    public NewInterAd(Activity mActivity) {
        super(mActivity);
    }
    /**
     * Set only in the load callback and cleared by destroyAd, so render does nothing before the
     * first load or after destroy.
     */
    private TTFullVideoObject mFullScreenVideoAd;

    @Override
    protected void render() {
        if (mFullScreenVideoAd!=null){
            mFullScreenVideoAd.showFullVideoVs(mActivity);
        }
    }

    /**
     * Does nothing when mTtAdNative is null; viewWidth and viewHeight go straight into the slot's
     * accepted express size.
     */
    public void requestAd(String csj_clpb_id, int viewWidth, int viewHeight) {
        Log.i(TAG, "requestAd: ");
        if (mTtAdNative!=null){
            mTtAdNative.loadFullVideoVs(getAdSlot(csj_clpb_id, viewWidth, viewHeight), new TTVfNative.FullScreenVideoAdListener() {
                @Override
                public void onFullVideoVsLoad(TTFullVideoObject ttFullVideoObject) {
                    Log.i(TAG, "onFullVideoVsLoad: ");
                    mFullScreenVideoAd=ttFullVideoObject;
                    // The listener is attached before render, so completion and skip callbacks are
                    // registered before the ad is shown.
                    bindListener();
                    render();

                }

                @Override
                public void onError(int i, String s) {
                    Log.i(TAG, "onError: "+s);
                }

                @Override
                public void onFullVideoCached() {

                }

                @Override
                public void onFullVideoCached(TTFullVideoObject ttFullVideoObject) {
                    Log.i(TAG, "onFullVideoCached: ");
                }
            });
        }
    }

    private void bindListener() {
        if (mFullScreenVideoAd!=null){
            // Only completion and skip are logged; show, bar click and close are ignored.
            mFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullVideoObject.FullVideoVsInteractionListener() {
                @Override
                public void onShow() {

                }

                @Override
                public void onVideoBarClick() {

                }

                @Override
                public void onClose() {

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
     * Asks for a single ad with deep links allowed and the LOAD load type; the download type and
     * orientation are passed as the raw value 1.
     */
    private VfSlot getAdSlot(String csj_clpb_id, int viewWidth, int viewHeight) {
        return new VfSlot.Builder()
                .setCodeId(csj_clpb_id)//广告样式id
                .setAdCount(1) //请求广告数量
                .setDownloadType(1)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setExpressViewAcceptedSize(viewWidth,viewHeight)
                .build();
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        if (mFullScreenVideoAd!=null){
            mFullScreenVideoAd=null;
        }
    }
}
