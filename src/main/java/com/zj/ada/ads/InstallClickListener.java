/*
 * Handles the reward screen's download button. When the button shows one fixed label, it starts
 * the system install for the downloaded file and reports it. For any other label, it passes the
 * click on as a download action.
 */
package com.zj.ada.ads;

import android.view.View;

import com.zj.ada.core.statistics.StatisticsImpl;
import com.zj.ada.deeplink.EventTracker;
import com.zj.ada.download.PackageReceiverRegistrar;
import com.zj.ada.open.widget.ad.reward.RewardActivity;

import java.io.File;

public class InstallClickListener implements View.OnClickListener {
    public final RewardActivity activity;

    public InstallClickListener(RewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RewardActivity l = activity;
        if ("\u5b89\u88c5".equals(l.downloadButton.getText().toString())) {
            try {
                l.pendingInstall = false;
                l.handleDownloadClick(0, false);
                // The package receiver is created and registered at most once per activity, and
                // later clicks reuse it.
                if (l.packageReceiver == null) {
                    l.packageReceiver = new PackageReceiverRegistrar(l);
                    PackageReceiverRegistrar receiver = l.packageReceiver;
                    DownloadInstallCallback callback = new DownloadInstallCallback(l);
                    receiver.register(callback);
                }
                // The install intent uses the activity's download file path, and its result comes
                // back under request code 10001.
                l.startActivityForResult(AdUtils2.createInstallIntent(new File(l.downloadInfo.filePath), l), 10001);
                EventPayload payload = new EventPayload(l.adId, l.adToken, l.adExtra);
                payload.type = "a0";
                StatisticsImpl.InstanceHolder.INSTANCE.report("download_go_to_install", payload);
                // Only the first ad's install tracking URL is fired, and only when it is not
                // blank.
                if (AdUtils2.hasAdBean(l.adBean) && AdUtils2.isNotBlank(l.adBean.adList.get(0).tracking.install)) {
                    // 点击安装按钮
                    EventTracker.track("INSTALL", l.sourceTag, l.adBean.adList.get(0).tracking.install);
                }
            } catch (Throwable e) {
                LogUtils2.logErrorToAll(e);
            }
        } else {
            l.handleDownloadClick(0, true);
        }
    }
}
