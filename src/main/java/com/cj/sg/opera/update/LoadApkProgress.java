/*
 * Shows a horizontal progress dialog for an APK download. It starts indeterminate and switches to
 * percent once progress arrives; a download thread feeds it through inProgress and closes it with
 * dismiss.
 */
package com.cj.sg.opera.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.PowerManager;

import okhttp3.Call;

/**
 * @ Description:      apk下载
 *
 */
class LoadApkProgress {
    private ProgressDialog mProgressDialog;
    private String mUrl;
    private String mFile;

    private Call mCall;

    public LoadApkProgress(Activity activity,boolean mustUpdate) {
        PowerManager pm = (PowerManager) activity.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        // The partial wake lock is acquired with a 2000 ms timeout, so it releases itself after
        // two seconds without an explicit release.
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
        wakeLock.acquire(2000L);


        mProgressDialog = new ProgressDialog(activity);
        mProgressDialog.setMessage("正在下载");
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // A mandatory update makes the dialog non-cancelable, so the user can't back out of the
        // download.
        mProgressDialog.setCancelable(!mustUpdate);
        if(!mustUpdate){
            mProgressDialog.setOnCancelListener(dialog -> {
            });
        }

        mProgressDialog.show();
    }


    public void dismiss() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    public void inProgress(float progress) {
        if (mProgressDialog != null) {
            try {
                // Posting to the decor view runs the update on the UI thread, because progress
                // comes from the download thread. The first update turns off indeterminate mode
                // and fixes the range at 0 to 100; any exception while reaching the window is
                // swallowed so the download carries on.
                mProgressDialog.getWindow().getDecorView().post(() -> {
                    mProgressDialog.setIndeterminate(false);
                    mProgressDialog.setMax(100);
                    mProgressDialog.setProgress((int) progress);
                });
            } catch (Exception e) {
            }
        }
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setFile(String file) {
        mFile = file;
    }

    public void setCall(Call call) {
        mCall = call;
    }
}
