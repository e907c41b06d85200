/*
 * Declares the load callbacks for each ad format. Each listener gets a success method with that
 * format's loaded ad object and a failure method with an ErrorBody. The loaded ad types declare
 * their own listeners for display events.
 */
package com.zj.ada.open.api;

import com.zj.ada.ads.ErrorBody;
import com.zj.ada.open.api.banner.StarsBannerAd;
import com.zj.ada.open.api.interstitial.StarsInterstitialAd;
import com.zj.ada.open.api.nativeexpress.StarsNativeAd;
import com.zj.ada.open.api.nativeexpress.StarsNativeExpressAd;
import com.zj.ada.open.api.reward.StarsRewardVideoAd;
import com.zj.ada.open.api.splash.StarsSplashAd;

public interface StarsAdManage {

    interface StarsSplashListener {
        void onSplashLoadSuccess(StarsSplashAd ad);
        void onSplashLoadFail(ErrorBody adInfo);
    }

    interface StarsBannerListener {
        void onBannerLoadSuccess(StarsBannerAd ad);
        void onBannerLoadFail(ErrorBody adInfo);
    }

    interface StarsNativeExpressListener {
        void onNativeExpressLoadSuccess(StarsNativeExpressAd ad);
        void onNativeExpressLoadFail(ErrorBody adInfo);
    }

    interface StarsNativeListener {
        void onNativeLoadSuccess(StarsNativeAd ad);
        void onNativeLoadFail(ErrorBody adInfo);
    }

    /**
     * Besides load success and failure, this listener has a separate callback with the same ad
     * type for when the interstitial video is cached.
     */
    interface StarsInterstitialListener {
        void onInterstitialLoadSuccess(StarsInterstitialAd ad);
        void onInterstitialLoadFail(ErrorBody adInfo);
        void onInterstitialVideoCached(StarsInterstitialAd ad);
    }

    /**
     * Like the interstitial listener, this adds a cached callback on top of load success and
     * failure.
     */
    interface StarsRewardVideoListener {
        void onRewardVideoLoadSuccess(StarsRewardVideoAd ad);
        void onRewardVideoLoadFail(ErrorBody adInfo);
        void onRewardVideoCached(StarsRewardVideoAd ad);
    }

}
