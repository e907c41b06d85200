/*
 * Routes an ad click to the first target that can be opened: a deeplink, else the in-app landing
 * page, else the app store page for the ad's package, else a direct APK download. Each attempt
 * fires its own tracking URLs and network events with the click coordinates from the TrackParams.
 * A launched deeplink is confirmed later by a DeeplinkCheckTask on a Timer. An app store launch
 * leaves its tracking data in the static AppStoreState for InstallResultReceiver to use once the
 * package is added. Downloads go through the shared DownloadManager2 registry, one entry per
 * package name.
 */
package com.zj.ads.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.zj.ads.common.download.DownloadInfo;
import com.zj.ads.common.download.DownloadManager2;
import com.zj.ads.common.download.DownloadProgressTask;
import com.zj.ads.common.download.DownloadRegistry;
import com.zj.ads.common.download.DownloadTaskEntry;
import com.zj.ads.common.log.AdLog;
import com.zj.ads.common.track.ImpressionTracker;
import com.zj.ads.common.track.TrackEvent;
import com.zj.ads.common.track.event.AppStoreTrackEvent;
import com.zj.ads.common.track.event.DeeplinkTrackEvent;
import com.zj.ads.common.track.event.TrackParams;
import com.zj.ads.core.interfaces.AdNavigationCallback;
import com.zj.ads.core.modle.AdConfig2;
import com.zj.ads.core.modle.AdData;
import com.zj.ads.core.modle.AppInformation;
import com.zj.ads.core.ui.JuTuiWebActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;

/**
 * Utility for navigating to ad landing pages or app store pages.
 */
public final class AdClickHandler {


    /**
     * Stops at the first target that is launched. The landing page step returns before the store
     * step, so the store and download steps are reached only when the ad has no landing page URL.
     * The boolean from launchDownload is not used.
     */
    public static void handleClick(Context ctx, AdData ad, TrackParams trackParams, AdNavigationCallback callback) {
        if (ctx == null || ad == null) return;
        // The touch-down coordinates are boxed into a Pair and later cast back to Integer for
        // every track event, so downX and downY must box to Integer.
        Pair pair = new Pair(trackParams.downX, trackParams.downY);
        boolean deeplinkOk = false;
        if (!StringUtil.isEmpty(ad.creative.deeplink)) {
            // Event 7 is reported before the launch attempt. A failed launch adds event 9 below,
            // while a launched deeplink gets its outcome reported by DeeplinkCheckTask.
            NetReporter.reportNetworkEvent(ad.adId, 7);
            deeplinkOk = launchDeeplink(ctx, ad, pair, callback);
            if(deeplinkOk){
                // A launched deeplink ends the click, so the code after this block always runs
                // with deeplinkOk false.
                return;
            }else {
                TrackEvent trackEvent =new DeeplinkTrackEvent(ad.adId, "deeplink_fail");
                trackEvent.downX = (Integer) pair.first;
                trackEvent.downY = (Integer) pair.second;
                ImpressionTracker.track(ad.trackUrls.failUrls, trackEvent);
                NetReporter.reportNetworkEvent(ad.adId, 9);
            }
        }


        String landingPageUrl = "";
        if(!deeplinkOk && ad.creative != null && !StringUtil.isEmpty(ad.creative.landingPageUrl)){
            landingPageUrl = ad.creative.landingPageUrl;
        }

        // The landing page callback is wrapped only when the caller gave one, so
        // NavigationCallbackAdapter is never built around null.
        if (!deeplinkOk && !StringUtil.isEmpty(landingPageUrl)) {
            // Open in-app WebView for landing page.
            JuTuiWebActivity.startLandingPage(ctx, ad, null,
                    callback != null ? new NavigationCallbackAdapter(callback) : null);
            return;
        }


        boolean adStoreOk = false;
        if(!deeplinkOk){
            try {
                final String packageId = ad.storeInfo.packageId;
                if (!StringUtil.isEmpty(packageId)) {
                    // These statics are the only link to InstallResultReceiver, which compares the
                    // added package with pendingPackage and fires the three URL lists with adId
                    // and clickPos. They must be set before the store opens, and a later store
                    // click overwrites them.
                    AppStoreState.pendingPackage = packageId;
                    AppStoreState.downloadedUrls = ad.getDownloadedUrls();
                    AppStoreState.installResultUrls = ad.getInstallResultUrls();
                    AppStoreState.installSuccessUrls = ad.getInstallSuccessUrls();
                    AppStoreState.adId = ad.adId;
                    AppStoreState.clickPos = pair;
                    TrackEvent trackEvent = new AppStoreTrackEvent(ad.adId);
                    trackEvent.downX = (Integer) pair.first;
                    trackEvent.downY = (Integer) pair.second;
                    ImpressionTracker.track(ad.getAppStoreUrls() , trackEvent);
                    Uri uri = Uri.parse("market://details?id=" + packageId);
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Throws ActivityNotFoundException when no app handles market URIs; the catch
                    // leaves adStoreOk false so the download step can still run.
                    ctx.startActivity(it);
                    adStoreOk = true;
                }

            }catch (ActivityNotFoundException e){
                e.printStackTrace();
            }
        }


        // Falls back to a direct download when the store could not be opened or the ad has no
        // package id.
        if(!adStoreOk && !StringUtil.isEmpty(ad.creative.downloadUrl)){
            launchDownload(ctx, ad);
        }

    }

    /**
     * Returns true once the intent has been started, not when the target is seen to open; that
     * check runs asynchronously in DeeplinkCheckTask. Returns false for an empty link, an intent
     * that cannot be built, a refused IntentLauncher launch or any exception while starting it.
     */
    private static boolean launchDeeplink(Context ctx, AdData ad, Pair pair, AdNavigationCallback callback) {
        final String deeplink = ad.creative.deeplink;
        final ArrayList deeplinkHistory = AppUtils.deeplinkHistory;
        try {
            if (StringUtil.isEmpty(deeplink)) {
                return false;
            }
            final Intent intent = AppUtils.buildDeeplinkIntent(deeplink);
            if (intent == null) {
                return false;
            }


            // IntentLauncher is used only when the config flag is on, the link does not start with
            // http and an activity resolves for it. Otherwise startActivity is called directly,
            // and a missing handler surfaces as an exception caught below.
            if (AdConfig2.getInstance().deeplinkEnabled
                    && !deeplink.startsWith("http")
                    && ctx.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                boolean depLinkResult = IntentLauncher.launch(ctx, intent);
                if(!depLinkResult){
                    return false;
                }
            } else {
                ctx.startActivity(intent);
            }

        } catch (Exception e) {
            AdLog.info("deeplink fail, because target app not installed");
            return false;
        }

        // The check starts after 50 ms and repeats every 100 ms; the task cancels this timer
        // itself when it reports.
        Timer timer = new Timer();
        timer.schedule(new DeeplinkCheckTask(ctx, ad, timer, pair, callback), 50, 100);

        return true;
    }

    /**
     * Returns false only when the ad has no download URL. Otherwise it returns true, including
     * when an existing entry is left as it is or notifyFailed is called.
     */
    private static boolean launchDownload(Context ctx, AdData ad) {
        String downloadUrl = ad.creative.downloadUrl;

        AppInformation appInfo = ad.appInfo;
        String message = "";
        if (appInfo != null) {
            message = appInfo.getAppDesc();
        }

        String appPackageName = "";
        if (appInfo != null) {
            appPackageName = appInfo.getAppPackageName();
        }

        String packageName = ad.creative.packageName;
        if (TextUtils.isEmpty(downloadUrl)) {
            return false;
        }

        // Entries are keyed by ad.creative.packageName, so repeated clicks for the same package
        // share one entry and its download state.
        DownloadRegistry registry = DownloadManager2.registry;
        DownloadTaskEntry entry = (DownloadTaskEntry) registry.tasks.get(packageName);
        if (entry == null) {
            entry = new DownloadTaskEntry(downloadUrl, message, appPackageName, packageName);
            registry.tasks.put(packageName, entry);
        }
        entry.callbacks.put(entry.url, new AdInfoHolder(ad));
        DownloadInfo info = entry.info;
        int status = info.status;
        // Statuses 0, 3 and 4 restart the task: the status is reset to 0, a DownloadProgressTask
        // is posted to the main thread and the entry runs on its executor. Status 5 checks the
        // file on disk, and any other status leaves the entry untouched.
        if (status != 0 && status != 3 && status != 4) {
            if (status == 5) {
                if (info.filePath == null) {
                    entry.notifyFailed(info, "filePath is null");
                } else {
                    File file = new File(entry.info.dir, entry.info.fileName);
                    AdLog.error("filepath=: " + file.getAbsolutePath() + "fileIsExists=" + file.exists()
                            + ",fileLength=" + file.length() + ", progressTotalSize=" + entry.info.totalSize);
                    // The file counts as complete only when it exists and its length equals
                    // totalSize. For example, 5242880 bytes on disk against a totalSize of 5242880
                    // passes. A shorter file goes to notifyFailed, as does a null filePath above.
                    if (file.exists() && file.length() == entry.info.totalSize) {
                        entry.notifyCompleted(entry.info, file);
                        return true;
                    }
                    entry.notifyFailed(entry.info, "filepath may be invalid or damaged");
                }
            }
        } else {
            info.status = 0;
            MainThread.handler.post(new DownloadProgressTask(entry, info));
            entry.executor.execute(entry);
        }
        return true;
    }

}
