/*
 * Mirrors download progress and status text onto the landing page's three download buttons so they
 * show the same state.
 */
package com.zj.ada.ads;

import android.text.TextUtils;
import android.view.View;

import com.zj.ada.download.DownloadProgressReceiver;
import com.zj.ada.open.activity.LandingDownLoadActivity;

public class LandingDownloadListener implements DownloadProgressReceiver.ProgressListener {
    public final LandingDownLoadActivity activity;

    public LandingDownloadListener(LandingDownLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        try {
            activity.scrollDownloadButton.updateProgress(progress);
            activity.floatDownloadButton.updateProgress(progress);
            activity.landActionButton.updateProgress(progress);
        } catch (Exception e) {
            // An exception on one button is only logged, and the buttons after it are not updated
            // for that call.
            LogUtils2.logErrorToAll(e);
        }
    }

    @Override
    public void onMessage(String destText) {
        try {
            activity.scrollDownloadButton.setText(destText);
            activity.floatDownloadButton.setText(destText);
            activity.landActionButton.setText(destText);
            // The two delete buttons show only for two fixed status labels. They are hidden for
            // any other text, including null.
            if (TextUtils.equals("\u7ee7\u7eed", destText) || TextUtils.equals("\u5b89\u88c5", destText)) {
                activity.scrollDeleteButton.setVisibility(View.VISIBLE);
                activity.floatDeleteButton.setVisibility(View.VISIBLE);
            } else {
                activity.scrollDeleteButton.setVisibility(View.GONE);
                activity.floatDeleteButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
        }
    }
}
