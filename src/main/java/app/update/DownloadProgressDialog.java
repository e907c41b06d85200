/*
 * Shows a horizontal progress dialog for an APK download and moves progress updates onto the
 * dialog's UI thread. The constructor holds a partial wake lock briefly and shows the dialog at
 * once. The dialog starts indeterminate and switches to a 0–100 bar when the first progress value
 * arrives. The download owner hands over the network call and the target paths through the
 * setters, which lets a cancel abort the call and empty the directory. After dismiss the reference
 * is null, so any later progress update does nothing.
 */
package app.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.PowerManager;
import android.text.TextUtils;

import java.io.File;

import okhttp3.Call;

public class DownloadProgressDialog {
    public ProgressDialog progressDialog;
    public Call call;
    public String filePath;
    public String dirPath;

    @SuppressLint("InvalidWakeLockTag")
    public DownloadProgressDialog(Activity activity, boolean mustUpdate) {
        PowerManager pm = (PowerManager) activity.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                this.getClass().getName());
        // The timed acquire releases the lock by itself after 2000 ms, so no release call is
        // needed.
        mWakeLock.acquire(2000);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("正在下载");
        // true为不确定进度条，false为确定进度条
        progressDialog.setIndeterminate(true);
        // 下载样式
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // 阻止点击屏幕和按返回键时取消对话框
        progressDialog.setCancelable(false);
        // Mandatory updates get no cancel listener, so cancelling never deletes their partial
        // download.
        if (!mustUpdate) {
            progressDialog.setOnCancelListener(dialogInterface -> cancelDownload(dialogInterface));
        }
        progressDialog.show();
    }

    private void setProgress(float progress) {
        if (progressDialog == null) {
            return;
        }
        // Every update re-applies the fixed 0–100 range; the float is truncated, so 42.9 shows as
        // 42.
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setProgress((int) progress);
    }

    // 主线程
    private void cancelDownload(DialogInterface dialog) {
        // Acts only after setFilePath, which the download flow calls once a successful response
        // starts streaming.
        if (!TextUtils.isEmpty(filePath)) {
            if (call != null) {
                call.cancel();
            }
            // Deletes every regular file in dirPath, not only filePath.
            UpdateUtil.deleteFilesIn(new File(dirPath));
        }
    }

    public void dismiss() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void updateProgress(float progress) {
        if (progressDialog != null) {
            try {
                // Called from the download thread, so the widget update is posted to the decor
                // view's UI thread. Any exception, such as a missing window, is swallowed.
                progressDialog.getWindow().getDecorView().post(() -> setProgress(
                        progress));
            } catch (Exception e) {
            }
        }
    }

    public void setCall(Call call) {
        this.call = call;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
