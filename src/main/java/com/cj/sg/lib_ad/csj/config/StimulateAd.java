/*
 * Loads a rewarded video ad for one fixed slot id as soon as the object is built, and plays it
 * once the SDK reports it cached. The load callback attaches a download listener and an
 * interaction listener. The interaction listener forwards show, close and reward-verify events to
 * the caller's AdListener, each tagged "csj". The cached callback stores the ad and calls render,
 * so showing waits for caching rather than for loading. Errors are only logged, and destroyAd
 * clears the stored ad after the base cleanup.
 */
package com.cj.sg.lib_ad.csj.config;

import android.app.Activity;
import android.util.Log;

import com.bykv.vk.openvk.TTRdVideoObject;
import com.bykv.vk.openvk.TTVfConstant;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;
import com.cj.sg.lib_ad.callback.AdDownListener;
import com.cj.sg.lib_ad.callback.AdListener;

/**
 * @类描述: 激励广告
 */

public class StimulateAd extends BaseConfigAd{
    /**
     * This is the caller's callback and may be null, in which case every forwarding call below is
     * skipped.
     */
    private AdListener mMyRewardListener;
    private TTRdVideoObject mTtRewardVideoAd;
    private final static  String TAG="StimulateAd";
    //激励广告位id
    private final static  String AD_STIMULATE_GOLD_ID="946642718";
    /**
     * Loading starts inside the constructor, so each new instance issues its own request right
     * after the base constructor has run.
     */
    public StimulateAd(Activity activity, AdListener mRewardListener) {
        super(activity);
        this.mMyRewardListener=mRewardListener;
        loadAd();
    }

    private void loadAd() {
        VfSlot mVfSlot=new VfSlot.Builder()
                .setCodeId(AD_STIMULATE_GOLD_ID)//广告id
                .setDownloadType(1)
                .build();
        mTtAdNative.loadRdVideoVr(mVfSlot, new TTVfNative.RdVideoVfListener() {
            @Override
            public void onRdVideoVrLoad(TTRdVideoObject rewardVideoAd) {
                // Listeners go onto the ad at load time, before the cached callback can trigger
                // render.
                setAdListener(rewardVideoAd);
            }

            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "Callback --> onError: "+code+", " + message);
            }

            @Override
            public void onRdVideoCached(TTRdVideoObject rewardVideoAd) {
                // Only this callback stores the ad, so render never plays an ad that has loaded
                // but has not yet been cached.
                mTtRewardVideoAd=rewardVideoAd;
                render();
            }

            @Override
            public void onRdVideoCached() {

            }
        });
    }

    private void setAdListener(TTRdVideoObject rewardVideoAd) {
        if (rewardVideoAd!=null){
            // Download-related click events go to a fresh AdDownListener for each loaded ad.
            rewardVideoAd.setDownloadListener(new AdDownListener() );        //点击下载相关
            rewardVideoAd.setRewardPlayAgainInteractionListener(new TTRdVideoObject.RdVrInteractionListener() {
                @Override
                public void onShow() {
                    if (mMyRewardListener!=null) {
                        mMyRewardListener.onAdShow("csj");
                    }
                }

                @Override
                public void onVideoBarClick() {

                }

                @Override
                public void onClose() {
                    if (mMyRewardListener!=null){
                        mMyRewardListener.onAdClose("csj");
                    }
                }

                @Override
                public void onRdVerify(boolean b, int i, String s, int i1, String s1) {
                    Log.i(TAG, "onRewardVerify: ");
                    if (mMyRewardListener!=null) {
                        mMyRewardListener.onAdRewardVerify("csj", b, i, s);
                    }

                }

                @Override
                public void onVideoComplete() {
                    Log.i(TAG, "onVideoComplete: ");

                }

                @Override
                public void onVideoError() {
                    Log.i(TAG, "onVideoError: ");

                }

                @Override
                public void onSkippedVideo() {
                    Log.i(TAG, "onSkippedVideo: ");

                }
            });
        }
    }

    @Override
    protected void render() {
        if (mTtRewardVideoAd!=null){
            // Shows the ad under the custom-scene constant with a fixed scene name string.
            mTtRewardVideoAd.showRdVideoVr(mActivity, TTVfConstant.RitScenes.CUSTOMIZE_SCENES,"scenes_test");
        }
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        // After this, render does nothing until another cached callback stores a new ad.
        mTtRewardVideoAd=null;
    }
}
