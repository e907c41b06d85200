/*
 * Runs one-time background housekeeping after SDK start: it fills device info, collects app
 * information as the privacy settings allow, then prunes the ad database. It deletes expired
 * ad_cache rows and any download record whose file is gone. Records whose file still exists get a
 * one-time size snapshot saved back. Every step reads singletons (DeviceInfo, AppInfoCollector,
 * StarsCoreSdk, AdDatabase), so the database must already be open when this runs, and the outer
 * catch keeps any failure from escaping to the executor.
 */
package com.zj.ada.core;

import android.text.TextUtils;

import com.zj.ada.ads.LogUtils2;
import com.zj.ada.ads.PlacementSpec;
import com.zj.ada.core.api.PrivacyConfig;
import com.zj.ada.stu.database.AdDatabase;
import com.zj.ada.device.info.AppInfoCollector;
import com.zj.ada.device.info.DeviceInfo;

import java.io.File;
import java.util.List;

public class InitTask implements Runnable {

    /**
     * The argument is not stored; run reads StarsCoreSdk.Holder.instance instead.
     */
    public InitTask(StarsCoreSdk coreSdk) {

    }

    @Override
    public void run() {
        try {
            DeviceInfo.Holder.INSTANCE.initInfo(true);
            AppInfoCollector instance = AppInfoCollector.Holder.INSTANCE;
            StarsCoreSdk coreSdk = StarsCoreSdk.Holder.instance;
            PrivacyConfig config = coreSdk.getPrivacyConfig();
            // With limitApi on, collection happens only when apiList has entries or when neither
            // appList nor appInfo has been filled yet; with no privacy config or limitApi off, it
            // always collects.
            if (config != null && config.limitApi) {
                try {
                    String[] strings = config.apiList;
                    if ((strings != null && strings.length > 0) || (instance.appList == null && instance.appInfo == null)) { // strings 非空或尚未采集过数据时才重新读取
                        instance.collect();
                    }
                } catch (Exception e) {
                    LogUtils2.logErrorToAll(e);
                }
            } else {
                instance.collect();
            }

            // 删除已过期的广告缓存
            AdDatabase instance1 = AdDatabase.InstanceHolder.INSTANCE;
            if (instance1.database != null) {
                try {
                    // Deletes rows where create_at + cache_timeout < now, so cache_timeout must be
                    // in milliseconds like the bound value; e.g. create_at 1000, cache_timeout 500
                    // and now 2000 give 1000 < 1500, and the row is deleted.
                    instance1.database.delete("ad_cache",
                            "create_at  < (? - cache_timeout)",
                            new String[]{String.valueOf(System.currentTimeMillis())});
                } catch (Exception e) {
                    LogUtils2.logErrorToAll(e);
                }
            }
            // 如果下载记录已经随着文件被删除，那么记录也删除
            List<PlacementSpec> downloads = AdDatabase.InstanceHolder.INSTANCE.getDownloads();
            if (downloads != null && !downloads.isEmpty()) {
                for (PlacementSpec download : downloads) {
                    if (!TextUtils.isEmpty(download.name)) {
                        File file = new File(download.name);
                        if (!file.exists()) {
                            AdDatabase.InstanceHolder.INSTANCE.deleteDownloadByPath(download.name);
                        } else {
                            // A width of 0 marks a record not yet snapshotted; setting it to 1
                            // keeps this block from running again on later starts.
                            if (download.width == 0) {
                                long total = file.length();
                                long start = download.endTime;
                                // 保存一次数据
                                download.width = 1;
                                download.startTime = total;
                                // File length as a percentage of endTime, e.g. 500 of 2000 gives
                                // 25; an endTime of 0 throws ArithmeticException, which the outer
                                // catch logs, ending the pass over the remaining downloads.
                                download.height = (int) ((total * 100L) / start);
                                AdDatabase.InstanceHolder.INSTANCE.saveDownload(download);

                            }

                        }
                    }
                }
            }

        } catch (Throwable e) {
            LogUtils2.logErrorToAll(e);
        }

    }
}
