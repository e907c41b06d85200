/*
 * Reacts to an interstitial ad being shown or closed. On show, it reports timing statistics,
 * clears the ad's cache entry, hooks the ad to activity lifecycle events and notifies the ad's
 * listener. On close, it notifies the listener and then closes the ad. All state lives in the
 * wrapped InterstitialAd, which both callbacks read and update.
 */
package com.zj.ada.init;

import android.app.Activity;

import com.zj.ada.ads.AdUtils2;
import com.zj.ada.ads.EventPayload;
import com.zj.ada.ads.LogUtils2;
import com.zj.ada.core.statistics.StatisticsImpl;
import com.zj.ada.download.DownloadManager2;
import com.zj.ada.open.api.interstitial.StarsInterstitialAd;
import com.zj.ada.open.util.ActivityLifecycleManager;
import com.zj.ada.stu.database.AdDatabase;

import java.lang.ref.WeakReference;

public class InterstitialAdCallback implements DownloadManager2.DownloadCallback {

    public final InterstitialAd ad;

    public InterstitialAdCallback(InterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public void onAdShow() {
        try {
            AdUtils2.logSlotInfo(ad.slotId, "interstitial ad show");
            // 统计渲染成功
            int ratio = AdUtils2.isNotEmpty(ad.adData) ? ad.adData.data.get(0).ratio : 0;
            // Ratio comes from the first entry of ad.adData when that list is non-empty, otherwise
            // 0. The elapsed time is measured from ad.startTime, so a show 1200 ms after start
            // reports 1200.
            EventPayload payload = new EventPayload().setMessageEvent(ad.slotId, ad.adId, "a0");
            final long currentTimeMillis = System.currentTimeMillis();
            payload.ratio = ratio;
            payload.time = currentTimeMillis - ad.startTime;
            StatisticsImpl.InstanceHolder.INSTANCE.track("sdk_show_success", payload);
            // 删除缓存
            AdDatabase.InstanceHolder.INSTANCE.deleteCache(ad.cacheKey);
            // The null check keeps one listener per ad even if show fires again. The ad field
            // holds the listener strongly, so the WeakReference in the manager's list stays
            // reachable as long as the ad does.
            if (ad.activityListener == null) {
                ad.activityListener = new ActivityLifecycleManager.ActivityEventListener() {
                    @Override
                    public void onActivityEvent(ActivityLifecycleManager.ActivityEvent activityEvent, Activity activity) {
                        try {
                            final Activity hostActivity = ad.hostActivity;
                            // Events from any activity other than the ad's host, or arriving while
                            // no host is set, are ignored.
                            if (hostActivity == null) {
                                return;
                            }
                            if (!AdUtils2.isSameActivity(hostActivity, activity)) {
                                return;
                            }
                            // 按 ActivityEvent 的序号分发
                            switch (activityEvent.ordinal()) {
                                // Ordinals 1 to 5 map to resume, pause, stop, destroy and close.
                                // Ordinal 0 and any higher value do nothing, and reordering
                                // ActivityEvent would change which action runs.
                                case 1:
                                    InterstitialAd.resumeAd(ad);
                                    break;
                                case 2:
                                    InterstitialAd.pauseAd(ad);
                                    break;
                                case 3:
                                    InterstitialAd.stopAd(ad);
                                    break;
                                case 4:
                                    InterstitialAd.destroyAd(ad);
                                    break;
                                case 5:
                                    ad.close();
                                    break;
                            }
                        } catch (Exception ignore) {

                        }
                    }
                };
                ActivityLifecycleManager.InstanceHolder.INSTANCE.listeners.add(new WeakReference<>(ad.activityListener));
            }
            if (ad.listener != null) {
                ad.listener.onInterstitialAdShow();
            }
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
        }
    }


    @Override
    public void onAdClose() {
        try {
            // The listener hears about the close before ad.close() runs, and catching Throwable
            // keeps errors from either step inside this callback.
            if (ad.listener != null) {
                ad.listener.onInterstitialAdClose();
            }
            AdUtils2.logSlotDebug(ad.slotId, "interstitial ad close");
            ad.close();
        } catch (Throwable e) {
            LogUtils2.logErrorToAll(e);
        }
    }
}
