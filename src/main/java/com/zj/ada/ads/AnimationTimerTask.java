package com.zj.ada.ads;

import com.zj.ada.deeplink.CountdownConfig;
import com.zj.ada.transfer.DownloadManager2;

public class AnimationTimerTask extends CountdownConfig {
    public final DownloadManager2 target;

    public AnimationTimerTask(DownloadManager2 downloadManager, long j) {
        super(j);
        this.target = downloadManager;
    }

    @Override
    public void onFinish() {
        DownloadManager2 downloadManager = this.target;
        downloadManager.upY = 0.0f;
        downloadManager.upX = 0.0f;
        downloadManager.downY = 0.0f;
        downloadManager.downX = 0.0f;
        DownloadManager2.handleClick(downloadManager, 2);
    }
}
