/*
 * Turns a package-added broadcast into install tracking for the ad whose app store page
 * AdClickHandler last opened. It acts only when the added package equals
 * AppStoreState.pendingPackage. It then fires the downloaded and install-result URL lists, and the
 * install-success list unless the status extra says failure. Afterwards it resets AppStoreState so
 * the same ad is not reported twice. The three report methods read adId and clickPos from
 * AppStoreState, so that state must be set and clickPos must be non-null.
 */
package com.zj.ads.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.text.TextUtils;
import android.util.Log;

import com.zj.ads.common.log.AdLog;
import com.zj.ads.common.track.ImpressionTracker;
import com.zj.ads.common.track.TrackEvent;
import com.zj.ads.common.track.event.DownloadTrackEvent;
import com.zj.ads.common.track.event.InstallResultTrackEvent;
import com.zj.ads.common.track.event.InstallTrackEvent;

public final class InstallResultReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            final String action = intent.getAction();
            if (TextUtils.equals(Intent.ACTION_PACKAGE_ADDED, action) && intent.getData() != null) {
                String packageName = intent.getData().getSchemeSpecificPart();
                AdLog.info("onReceive:  app_added  " + packageName);
                // When the extra is absent, the default 0 equals PackageInstaller.STATUS_SUCCESS,
                // so the success branch runs.
                int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, 0);
                String defPkgName = AppStoreState.pendingPackage;
                // Installs of other packages, and any install while no store click is pending, are
                // ignored.
                if (defPkgName != null && TextUtils.equals(packageName, defPkgName)) {

                    // The reports run before the reset below because they read adId, clickPos and
                    // the URL lists from AppStoreState.
                    reportDownloadCompleted();

                    //安装结果上报
                    reportInstallResult();

                    if (status == PackageInstaller.STATUS_FAILURE) {
                        Log.e("AppStoreUtil", "install fail ");
                    } else {
                        Log.e("AppStoreUtil", "install success ");

                        reportInstallSucceeded();
                    }
                    // Clears the pending state so a later install of the same package sends
                    // nothing until another store click sets it again; the three lists are emptied
                    // in place.
                    AppStoreState.pendingPackage = null;
                    AppStoreState.downloadedUrls.clear();
                    AppStoreState.installResultUrls.clear();
                    AppStoreState.installSuccessUrls.clear();
                    AppStoreState.adId = "";
                    AppStoreState.clickPos = null;
                }
            }

        } catch (Exception e) {
            // An exception in any report skips the reset above, leaving the pending state set.
            e.printStackTrace();
        }
    }

    /**
     * Needs AppStoreState.clickPos non-null, because both coordinates are unboxed as Integer; the
     * other two report methods share this need.
     */
    public static void reportInstallResult() {
        TrackEvent trackEvent = new InstallResultTrackEvent(AppStoreState.adId);
        trackEvent.downX = (Integer) AppStoreState.clickPos.first;
        trackEvent.downY = (Integer) AppStoreState.clickPos.second;
        ImpressionTracker.track(AppStoreState.installResultUrls, trackEvent);
    }

    public static void reportDownloadCompleted() {
        TrackEvent trackEvent = new DownloadTrackEvent(AppStoreState.adId);
        trackEvent.downX = (Integer) AppStoreState.clickPos.first;
        trackEvent.downY = (Integer) AppStoreState.clickPos.second;
        ImpressionTracker.track(AppStoreState.downloadedUrls, trackEvent);
        AdLog.info("AppStoreUtil", "onDownloaded: 下载完成");
    }

    public static void reportInstallSucceeded() {
        //安装成功
        TrackEvent trackEvent = new InstallTrackEvent(AppStoreState.adId);
        trackEvent.downX = (Integer) AppStoreState.clickPos.first;
        trackEvent.downY = (Integer) AppStoreState.clickPos.second;
        ImpressionTracker.track(AppStoreState.installSuccessUrls, trackEvent);
    }
}
