package com.zj.ada.ads;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;

import com.zj.ada.deeplink.FileCache;
import com.zj.ada.stu.database.AdDatabase;

import java.io.File;

public class CacheCleanTask implements Runnable {
    public final Context context;

    public CacheCleanTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // The full cache clear runs at most once per 86400000 ms (24 h). A missing last_time
            // reads as 0, so the first run always clears.
            if (currentTimeMillis - this.context.getSharedPreferences("zjadc_s_shared_prefs", 0).getLong("last_time", 0L) > 86400000) {
                FileCache fileCache = FileCache.FileCacheHolder.INSTANCE;
                Context context = this.context;
                File file = new File(context.getCacheDir() + File.separator + "com.zjadc_s.opensdk");
                fileCache.getClass();
                if (file.exists()) {
                    File[] listFiles = file.listFiles();
                    if (listFiles != null) {
                        for (File file2 : listFiles) {
                            fileCache.deleteFile(file2);
                        }
                    }
                }
                FileCache.FileCacheHolder.INSTANCE.clearAll();
                SharedPreferences.Editor edit = this.context.getSharedPreferences("zjadc_s_shared_prefs", 0).edit();
                // The timestamp is saved only after clearing. If deletion throws, the outer catch
                // skips this line and the next run retries.
                edit.putLong("last_time", currentTimeMillis);
                edit.apply();
            }
            // Runs on every call, whatever the daily check decided. Rows with bid 0 are set to 1.
            AdDatabase adDatabase = AdDatabase.InstanceHolder.INSTANCE;
            if (adDatabase.database != null) {
                try {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("bid", (Integer) 1);
                    adDatabase.database.update("ad_cache", contentValues, "bid = ?", new String[]{"0"});
                } catch (Exception e) {
                    LogUtils2.logErrorToAll(e);
                }
            }
        } catch (Exception e2) {
            LogUtils2.logError(e2, "cleanCache");
        }
    }
}
