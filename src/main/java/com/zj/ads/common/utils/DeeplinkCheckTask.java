/*
 * Polls after a deeplink launch to decide whether it succeeded, and reports the outcome at most
 * once. AdClickHandler schedules it on its own Timer. Each run checks foreground state through
 * AppUtils and ActivityLifecycleMonitor, and the first foreground reading or the run with count 50
 * calls cancelAndReport. That method stops the timer and fires the success or failure URLs with
 * the click position and network event 8 or 9. On success it also posts NavigationFinishedTask to
 * the main thread.
 */
package com.zj.ads.common.utils;

import android.content.Context;
import android.util.Pair;

import com.zj.ads.common.lifecycle.ActivityLifecycleMonitor;
import com.zj.ads.common.log.AdLog;
import com.zj.ads.common.track.ImpressionTracker;
import com.zj.ads.common.track.TrackEvent;
import com.zj.ads.common.track.event.DeeplinkTrackEvent;
import com.zj.ads.core.interfaces.AdNavigationCallback;
import com.zj.ads.core.modle.AdData;

import java.util.Timer;
import java.util.TimerTask;

public final class DeeplinkCheckTask extends TimerTask {
    public final Context context;
    public final AdData adData;
    public final Timer timer;
    public final Pair trackParams;
    public final AdNavigationCallback callback;
    /**
     * Set on the first report; later calls to cancelAndReport only stop the timer.
     */
    public boolean finished;
    /**
     * Number of runs that read background; the run that finds it at 50 reports with whatever
     * foreground value it read.
     */
    public int count;
    public DeeplinkCheckTask(Context context, AdData adData, Timer timer, Pair<Integer, Integer> trackParams, AdNavigationCallback callback) {
        this.context = AppUtils.getApplicationContext(context);
        this.adData = adData;
        this.timer = timer;
        this.trackParams = trackParams;
        this.callback = callback;
    }

    public void cancelAndReport(boolean foreground) {
        // The Timer and this task are cancelled before the finished check, so polling stops even
        // on a repeated call.
        if(timer != null){
            timer.cancel();
        }
        cancel();
        AdLog.error("--------deeplink cancel timer ");
        if (finished) {
            AdLog.error("--------deeplink 不需要重复上报 ");
            return;
        }
        finished = true;

        if (foreground) {
            AdLog.error("--------deeplink 目标app已安装 ,调起成功 ");
            TrackEvent trackEvent = new DeeplinkTrackEvent(adData.adId, "deeplink_success");
            trackEvent.downX = (Integer) trackParams.first;
            trackEvent.downY = (Integer) trackParams.second;
            ImpressionTracker.track(adData.trackUrls.successUrls, trackEvent);
            NetReporter.reportNetworkEvent(adData.adId, 8);
            // Only the success path notifies the callback, and it does so on the main thread
            // through MainThread.handler.
            if(callback != null){
                try {
                    NavigationFinishedTask task = new NavigationFinishedTask(this);
                    MainThread.handler.post(task);
                }catch (Exception e){
                    AdLog.error("post callback to UI thread error: " + e.getMessage());
                }
            }
        } else {
            AdLog.error("--------deeplink 目标app已安装 ,但是调起失败 ");
            TrackEvent trackEvent =new DeeplinkTrackEvent(adData.adId, "deeplink_fail");
            trackEvent.downX = (Integer) trackParams.first;
            trackEvent.downY = (Integer) trackParams.second;
            ImpressionTracker.track(adData.trackUrls.failUrls, trackEvent);
            NetReporter.reportNetworkEvent(adData.adId, 9);
        }
    }

    @Override
    public void run() {
        try {
            boolean foreground = AppUtils.isAppForeground(context);
            foreground = foreground || ActivityLifecycleMonitor.getInstance().foreground.get();

            // Runs start at 50 ms and repeat every 100 ms, so count reaches 50 on the run about
            // 5050 ms after launch. That run reports success if foreground, otherwise failure.
            if (count >= 50) {
                cancelAndReport(foreground);
                return;
            }

            AdLog.error("--------deeplink 应用是否在后台 " + foreground + "; count " + count);

            count++;
            // A background reading keeps polling; the first foreground reading ends it as a
            // success.
            if (!foreground) {
                return;
            }
            cancelAndReport(true);

        }catch (Exception e){
           e.printStackTrace();
        }
    }
}
