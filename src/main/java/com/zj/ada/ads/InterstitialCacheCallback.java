/*
 * Records an interstitial ad's caching outcome in its cacheState, 1 on success and 2 on failure.
 */
package com.zj.ada.ads;

import com.zj.ada.deeplink.CacheManager;
import com.zj.ada.init.InterstitialAd;
import com.zj.ada.open.api.StarsAdManage;

public class InterstitialCacheCallback implements CacheManager.CacheCallback {
    public final InterstitialAd ad;
    public final StarsAdManage.StarsInterstitialListener listener;
    public InterstitialCacheCallback(InterstitialAd ad, StarsAdManage.StarsInterstitialListener listener) {
        this.ad = ad;
        this.listener = listener;
    }
    @Override
    public void onCacheResult(boolean cached) {
        if (cached) {
            this.ad.cacheState = 1;
            // Only a successful cache notifies the listener, and a null listener is skipped.
            if (this.listener != null) {
                this.listener.onInterstitialVideoCached(this.ad);
            }
            return;
        }
        this.ad.cacheState = 2;
    }

}
