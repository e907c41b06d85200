/*
 * Trims the cache directory supplied by CacheDirProvider to at most 50 entries. The listed files
 * are sorted with FileLastModifiedComparator and deleted from the front of that order until 50
 * remain. A failure while getting the directory ends the task, and a failure while listing or
 * sorting counts as an empty directory. Errors during deletion are swallowed.
 */
package com.zj.ads.common.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CacheCleanupTask implements Runnable {


    public final CacheDirProvider cacheDirProvider;

    public CacheCleanupTask(CacheDirProvider cacheDirProvider) {
        this.cacheDirProvider = cacheDirProvider;
    }

    @Override
    public void run() {
        String cachePath;
        try {
            // Any throwable here, including from the provider, ends the task before the directory
            // is touched.
            cachePath = cacheDirProvider.getCacheDir().getAbsolutePath();
            int maxCacheCount = CacheConfig2.maxCacheCount;
        } catch (final Throwable e) {
            e.printStackTrace();
            return;
        }
        File[] listFiles;
        try {
            listFiles = new File(cachePath).listFiles();
            if (listFiles != null) {
                Arrays.sort(listFiles, new FileLastModifiedComparator());
            }
        } catch (final Throwable e) {
            listFiles = null;
        }
        try {
            if (listFiles == null || (listFiles.length == 0)) {
                return;
            }
            // Delete files until at most 50 remain.
            List<File> listFilesList = new ArrayList<>(Arrays.asList(listFiles));
            for (int i = 0; i < listFilesList.size(); i++) {
                File imgFile = listFilesList.get(i);
                if (listFilesList.size() > 50) {
                    if (imgFile.exists()) {
                        imgFile.delete();
                        // Removing the file and stepping i back keeps the index on the next entry.
                        // With 53 files, the first three are deleted and the loop stops once the
                        // list holds 50. A file that no longer exists stays in the list and is
                        // passed over, and the list shrinks even if delete returns false.
                        listFilesList.remove(imgFile);
                        i--;
                    }
                } else {
                    break;
                }
            }
        } catch (final Throwable e) {
            // cleanup errors are ignored
        }
    }
}
