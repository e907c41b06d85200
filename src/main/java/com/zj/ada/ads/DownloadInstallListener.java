package com.zj.ada.ads;

import com.zj.ada.core.statistics.StatisticsImpl;
import com.zj.ada.deeplink.EventTracker;
import com.zj.ada.download.PackageReceiverRegistrar;
import com.zj.ada.open.activity.LandingDownLoadActivity;

import java.util.Random;

public class DownloadInstallListener implements PackageReceiverRegistrar.PackageAddedListener {
    public final LandingDownLoadActivity activity;

    public DownloadInstallListener(LandingDownLoadActivity landingDownLoadActivity) {
        this.activity = landingDownLoadActivity;
    }

    @Override
    public void onPackageAdded() {
        try {
            // The flag is set before reporting, so it stays set even if reporting throws.
            LandingDownLoadActivity.setInstallSucceeded(this.activity, true);
            StatisticsImpl statistics = StatisticsImpl.InstanceHolder.INSTANCE;
            EventPayload payload = new EventPayload(this.activity.mediaId, this.activity.slotId, this.activity.uuid);
            payload.message = "a0";
            statistics.report("download_install_success", payload);
            // INSTALLED is tracked only for a valid bean whose first ad has tracking URLs.
            if (AdUtils2.isValidBean(this.activity.adBean) && AdUtils2.isNotEmpty(this.activity.adBean.ads.get(0).trackInfo.trackingUrls)) {
                Random random = EventTracker.random;
                LandingDownLoadActivity landingDownLoadActivity = this.activity;
                EventTracker.track("INSTALLED", landingDownLoadActivity.dspType, landingDownLoadActivity.adBean.ads.get(0).trackInfo.trackingUrls);
            }
        } catch (Exception e) {
            // Any exception is logged, so the package-added callback never throws.
            LogUtils2.logErrorToAll(e);
        }
    }
}
