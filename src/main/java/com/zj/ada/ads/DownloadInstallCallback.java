/*
 * Handles the package-added notice for a reward ad: it marks the activity as installed, reports a
 * download_install_success statistic built from the activity's event id and name, and may fire an
 * INSTALLED tracking event for the ad's package.
 */
package com.zj.ada.ads;

import com.zj.ada.core.statistics.StatisticsImpl;
import com.zj.ada.deeplink.EventTracker;
import com.zj.ada.download.PackageReceiverRegistrar;
import com.zj.ada.open.widget.ad.reward.RewardActivity;

public class DownloadInstallCallback implements PackageReceiverRegistrar.PackageAddedListener {
    public final RewardActivity activity;
    public DownloadInstallCallback(RewardActivity rewardActivity) {
        this.activity = rewardActivity;
    }
    @Override
    public void onPackageAdded() {
        RewardActivity.setInstalled(this.activity, true);
        EventPayload eventPayload = new EventPayload(this.activity.loadTime,
                this.activity.eventId, this.activity.eventName);
        eventPayload.message = "";

        StatisticsImpl.InstanceHolder.instance.report("download_install_success", eventPayload);
        // Tracking is skipped unless the first ad carries app info with a package name that
        // isValidPackage accepts.
        if (AdUtils2.hasAppInfo(this.activity.adResponse) && AdUtils2.isValidPackage(this.activity.adResponse.ads.get(0).appInfo.packageName)) {
            EventTracker.track("INSTALLED", this.activity.trackInfo, this.activity.adResponse.ads.get(0).appInfo.packageName);
        }
    }

}
