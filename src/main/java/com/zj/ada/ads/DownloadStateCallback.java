/*
 * Forwards each download-state change to DownloadManager2's static handleStateChanged together
 * with the manager captured at construction.
 */
package com.zj.ada.ads;

import com.zj.ada.deeplink.DeeplinkHandler;
import com.zj.ada.download.DownloadManager2;

public class DownloadStateCallback implements DeeplinkHandler.DownloadStateListener {
    public final DownloadManager2 downloadManager;
    public DownloadStateCallback(DownloadManager2 downloadManager) {
        this.downloadManager = downloadManager;
    }
    @Override
    public void onStateChanged(boolean state) {
        DownloadManager2.handleStateChanged(this.downloadManager, state);
    }

}
