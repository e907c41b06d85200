/*
 * Passes deeplink download pause and resume changes to the landing activity, which marks the
 * deeplink as pending while the download is paused.
 */
package com.zj.ada.ads;

import com.zj.ada.deeplink.DeeplinkHandler;
import com.zj.ada.open.activity.LandingDownLoadActivity;

public class LandingDownloadCallback implements DeeplinkHandler.DownloadStateListener {

    public final LandingDownLoadActivity activity;

    public LandingDownloadCallback(LandingDownLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(boolean isPaused) {
        LandingDownLoadActivity.setDeeplinkPending(activity, isPaused);
    }
}
