/*
 * Runs the app-update flow as a process-wide singleton. It asks the server for versions and picks
 * the newest one above the installed version code. After the user confirms in a dialog, it
 * downloads the APK with OkHttp into the cache Download folder and records the file's MD5. It
 * starts the package installer only when that stored digest matches the file. Results go to a
 * single UpdateCallback. The chosen version, the mandatory and downloading flags and the dialogs
 * are fields shared by the UI thread and OkHttp's callback thread. The activity on top when the
 * update dialog is first built also hosts the progress dialog, and release must come from that
 * activity.
 */
package app.update;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.cj.sg.opera.R;
import com.cj.sg.opera.app.OperaApplication;
import com.dr.iptv.msg.req.apk.ApkVersionRequest;
import com.dr.iptv.msg.res.apk.ApkVersionResponse;
import com.dr.iptv.msg.vo.ApkVersionVo;
import com.tencent.mmkv.MMKV;

import app.common.ThreadPoolManager;

import app.permission.PermissionRequester;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import callback.ResultCallback;

import datasource.GeneralDataSource;

import config.HostConfig;

import util.AppUtil;

import account.AppState;

public class UpdateHelper implements PermissionRequester {
    public static final String TAG = "UpdateHelper";
    /**
     * Created eagerly, so the application instance must already exist; the constructor reads its
     * cache directory.
     */
    public static final UpdateHelper instance = new UpdateHelper();
    /**
     * 是否显示进度框
     */
    public boolean showProgress = true;
    public File cacheDir;
    public File downloadDir;
    /** 当前的版本信息 */
    public ApkVersionVo latestVersion;
    /** 当前的版本 */
    public int latestVersionCode;
    /**
     * Set to true when any returned entry is mandatory. This class never sets it back to false, so
     * it stays true for later checks in the same process.
     */
    public boolean mustUpdate;
    /** 是否正在下载中 */
    public boolean downloading;
    /**
     * Holds the latest download call so that cancelUpdate can abort it.
     */
    public Call downloadCall;
    public UpdateCallback callback;
    public UpdateDialog updateDialog;
    public DownloadProgressDialog downloadDialog;
    public String apkUrl;
    public WeakReference<Activity> activityRef;
    public int dialogState;

    public UpdateHelper() {
        // Files are saved under <cacheDir>/Download, the same folder that
        // UpdateUtil.clearDownloads empties.
        cacheDir = UpdateUtil.getCacheDirectory(OperaApplication.getInstance().getApplicationContext()).getAbsoluteFile();
        downloadDir = new File(cacheDir, Environment.DIRECTORY_DOWNLOADS);
    }

    public static UpdateHelper getInstance() {
        return instance;
    }

    public void setCallback(UpdateCallback callback) {
        this.callback = callback;
    }

    /** 显示最新版本的更新对话框 */
    public void showLatestUpdate() {
        showUpdateDialog(latestVersion);
    }

    @Override
    public int getRequestCode() {
        // onActivityResult treats a result with this code as the outcome of the install-permission
        // request.
        return 1000;
    }

    public int getInstallRequestCode() {
        // Passed to verifyAndPrepareInstall and to the installer launch. onActivityResult treats
        // any result with this code as a declined install.
        return 1001;
    }

    @Override
    public String[] getPermissions() {
        return new String[]{"android.permission.REQUEST_INSTALL_PACKAGES"};
    }

    @Override
    public void onPermissionsGranted() {

    }

    @Override
    public void onPermissionsDenied() {

    }

    public ApkVersionVo getLatestVersion() {
        return latestVersion;
    }

    public boolean isMustUpdate() {
        return mustUpdate;
    }

    /**
     * The single point where check and download results are reported; with no callback set it does
     * nothing.
     */
    private void update(boolean hasUpdate) {
        if (callback != null) {
            callback.onUpdateResult(hasUpdate);
        }
    }

    /**
     * Sends the device's node, project and item together with the installed version code. The
     * answer arrives asynchronously, and a failure is reported as "no update".
     */
    public final void requestLatestVersion(boolean fromUI) {
        ApkVersionRequest request = new ApkVersionRequest();
        request.setNodeCode(AppState.getInstance().getDeviceInfo().getNodeCode());
        request.setProjectName(AppState.getInstance().getDeviceInfo().getProjectName());
        request.setItem(AppState.getInstance().getDeviceInfo().getItem());
        // 当前客户端版本号
        request.setVersionCode((int) AppUtil.getVersionCode(OperaApplication.getInstance().getApplicationContext()));
        GeneralDataSource.getInstance().getApkVersion(request, new ResultCallback<ApkVersionResponse>() {
            @Override
            public void onSuccess(ApkVersionResponse res) {
                handleVersionResponse(fromUI, res);
            }

            @Override
            public void onFailed(String msg) {
                update(false);
            }
        });
    }

    public void checkUpdate(boolean fromUI) {
        // Blocks new checks while a download is running, so no second dialog or download starts.
        if (downloading) {
            ToastUtils.showShort("正在下载中，请稍候");
            return;
        }
        // Updates may be disabled (no update key, or the special device that isNoUpdate checks),
        // which ends the check at once. A cached version skips the network and reopens the dialog.
        if (UpdateUtil.isNoUpdate()) {
            update(false);
        } else if (latestVersion == null) {
            requestLatestVersion(fromUI);
        } else {
            showLatestUpdate();
        }
    }

    public final void saveMd5Digest(String md5Key, String md5Digest) {
        Log.i(TAG, "saveApkMd5Digest:md5Key= " + md5Key + " md5Digest=" + md5Digest);
        // Stored under the given key as-is; UpdateUtil.saveApkMd5 uses the same MMKV store with
        // hashed file-name keys.
        MMKV.defaultMMKV().putString(md5Key, md5Digest);
    }

    public File saveFile(Response response, String destFileDir, String destFileName) throws IOException {
        Log.i(TAG, "saveFile:destFileDir= " + destFileDir + " destFileName= " + destFileName);
        InputStream is = null;
        ResponseBody responseBody = null;
        // An 80 KB read buffer.
        byte[] buf = new byte[80 * 1024];
        int len;
        FileOutputStream fos = null;
        try {
            responseBody = response.body();
            is = response.body().source().inputStream();

            long total = response.body().contentLength();
            long sum = 0;

            File dir = new File(destFileDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, destFileName);
            // false means any existing file with this name is overwritten, not appended to.
            fos = new FileOutputStream(file, false);
            while ((len = is.read(buf)) != -1) {
                sum += len;
                // The long division runs before the float conversion, so progress moves in whole
                // percents. For example, 512000 of 2048000 bytes gives 25.
                float progress = sum * 100 / total;
                fos.write(buf, 0, len);
                Log.i(TAG, "saveFile:progress= " + progress);
                if (downloadDialog != null) {
                    downloadDialog.updateProgress(progress);
                }
            }
            fos.flush();
            // The digest is stored only after the whole body has been read. A download that throws
            // part-way therefore leaves a file with no matching digest, and installApkIfReady
            // rejects it.
            UpdateUtil.saveApkMd5(destFileName, file);
            return file;
        } finally {
            // Closes the body before the stream and ignores any close errors.
            try {
                responseBody.close();
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public final void handleVersionResponse(boolean fromUI, ApkVersionResponse response) {
        if (response == null) {
            return;
        }
        if (UpdateUtil.isNoUpdate()) {//不需要升级
            update(false);
            return;
        }
        if (response.getListApkversion() == null) {
            update(false);
            return;
        }
        // Every entry is scanned; mandatory flags are gathered from all entries, not only from the
        // chosen one.
        for (ApkVersionVo apkVersionVo : response.getListApkversion()) {
            int versionCode = apkVersionVo.getVersionCode();
            //若有强制更新 设置一个强制更新的标识
            if (apkVersionVo.isMustUpdate()) {
                mustUpdate = true;
            }
            // Keeps the highest version code above the installed one. For example, installed 10
            // with entries 12, 11 and 15 gives 15. latestVersionCode persists across calls, so a
            // later response replaces latestVersion only with a higher code.
            if (versionCode >= 0
                    && (versionCode > (int) AppUtil.getVersionCode(OperaApplication.getInstance().getApplicationContext()))
                    && versionCode > latestVersionCode) {
                latestVersionCode = versionCode;
                latestVersion = apkVersionVo;
            }
        }
        if (latestVersion != null) {
            // If any entry, even an older one, is mandatory, the chosen version becomes mandatory.
            latestVersion.setMustUpdate(mustUpdate);
        }
        if (latestVersion != null) {
            // Background checks only report the result; checks started from the UI also show the
            // dialog.
            if (fromUI) {
                showUpdateDialog(latestVersion);
            }
            update(true);
        } else {
            update(false);
        }
    }

    public final void showUpdateDialog(ApkVersionVo versionInfo) {
        if (versionInfo == null) {
            return;
        }
        // The dialog is built once and reused. While it exists, a different version passed in is
        // ignored, and the activity reference is captured only here.
        if (updateDialog == null) {
            dialogState = 1;
            Activity current = ActivityUtils.getTopActivity();
            this.activityRef = new WeakReference<>(current);
            updateDialog = new UpdateDialog(current, versionInfo, R.style.UpdateDialog);
            updateDialog.setForceUpdate(mustUpdate);
            updateDialog.setListener(new UpdateDialog.UpdateDialogListener() {
                @Override
                public void onConfirm() {
                    loadApk(versionInfo);
                    // notifyCancel(true) reports nothing, so a confirm leads only to loadApk.
                    notifyCancel(true);
                }

                @Override
                public void onCancel() {
                    notifyCancel(false);
                }
            });
            updateDialog.setOnKeyListener(this::onDialogKey);
        }
        updateDialog.show();
    }

    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back is consumed on both down and up, so the dialog's default cancel never runs. Only
        // the down event notifies and dismisses.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击返回键
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                notifyCancel(false);
                updateDialog.dismiss();
            }
            return true;
        }
        return false;
    }

    /**
     * 若已下载的apk校验通过则安装; returns true when the install was started.
     */
    public final boolean installApkIfReady(ApkVersionVo versionInfo) {
        if (versionInfo == null) {
            return false;
        }
        String url = versionInfo.getApkPath();

        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("更新失败");
            return false;
        }

        Log.i(TAG, "installApkVersion:url= " + url);
        if (downloading) {
            ToastUtils.showShort("正在下载中，请等待");
            return false;
        }
        // The local name is the last URL path segment, so versions whose files share a name also
        // share a file and a digest key.
        String destFileName = UpdateUtil.getFileName(url);
        File destFile = new File(downloadDir, destFileName);
        // A digest mismatch on an existing file clears the download folder and returns false,
        // which makes loadApk download again.
        if (UpdateUtil.verifyAndPrepareInstall(destFileName, destFile, getInstallRequestCode())) {
            installApk(destFile);
            return true;
        }
        return false;
    }

    /**
     * 准备安装apk
     */
    public final void installApk(File destFile) {
        Log.i(TAG, "installApkOrPermission: isInstallApk= ");
        UpdateUtil.installApk(destFile, getInstallRequestCode());
    }

    /**
     * 加载最新版本
     */
    public final void loadApk(ApkVersionVo versionInfo) {
        if (versionInfo == null) {
            return;
        }

        //准备安装
        if (installApkIfReady(versionInfo)) {
            return;
        }

        // Relative paths get the configured APK base prepended. The field is read again in
        // onResponse to name the file.
        apkUrl = versionInfo.getApkPath();
        Log.i(TAG, "loadApk: " + apkUrl);
        if (!apkUrl.startsWith("http://") && !apkUrl.startsWith("https://")) {
            apkUrl = HostConfig.getApkBase() + apkUrl;
        }
        String url = apkUrl;
        // Reuses an existing progress dialog. Otherwise activityRef must still be set by
        // showUpdateDialog, since its activity hosts the new dialog.
        if (downloadDialog == null && showProgress) {
            downloadDialog = new DownloadProgressDialog(activityRef.get(), mustUpdate);
        }
        // The call is built on a pool thread, and OkHttp's enqueue then runs the callbacks on its
        // own threads.
        ThreadPoolManager.getExecutor().execute(() -> downloadApk(url, versionInfo));
    }

    private void downloadApk(String url, ApkVersionVo versionInfo) {
        Request request = new Request.Builder().url(url).build();
        // A new client is built for every download.
        downloadCall = new OkHttpClient().newBuilder().build().newCall(request);
        if (downloadDialog != null) {
            downloadDialog.setCall(downloadCall);
        }
        downloadCall.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // 下载失败
                Log.i(TAG, "onFailure: ");
                downloading = false;
                if (downloadDialog != null) {
                    downloadDialog.dismiss();
                }
                update(false);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    if (downloadDialog != null) {
                        downloadDialog.dismiss();
                    }
                    update(false);
                    return;
                }
                // downloading turns true only once a successful response starts streaming. From
                // here until the finally block, checkUpdate and installApkIfReady refuse to run.
                downloading = true;
                ToastUtils.showShort("开始下载");
                String path = downloadDir.getAbsolutePath();
                // Gives the same last segment that installApkIfReady takes from the version's
                // path, so the file lands where the verifier looks.
                String fileName = UpdateUtil.getFileName(apkUrl);
                if (downloadDialog != null) {
                    downloadDialog.setFilePath(path + "/" + fileName);
                    downloadDialog.setDirPath(path);
                }
                try {
                    // If saving throws, the finally block still clears the dialog and the flag.
                    // The exception then reaches OkHttp and the install step is skipped.
                    saveFile(response, path, fileName);
                } finally {
                    if (downloadDialog != null) {
                        downloadDialog.dismiss();
                    }
                    downloading = false;
                }
                Log.i(TAG, "onResponse: ");
                // Verifies the stored digest against the file just written, then starts the
                // installer.
                installApkIfReady(versionInfo);
            }
        });
    }

    public void release(Activity activity) {
        // Only the activity that owns the dialog can release it; calls from any other activity are
        // ignored. Dropping the dialog makes the next showUpdateDialog build a new one on the
        // activity then on top.
        if (activityRef == null || activity != activityRef.get()) {
            return;
        }
        activityRef.clear();
        activityRef = null;
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
    }

    /**
     * 权限申请完成，当前页面的返回
     */
    public boolean onActivityResult(int requestCode, int resultCode) {
        Log.i(TAG, "onActivityResult:requestCode= " + requestCode + " resultCode=" + resultCode);
        if (requestCode == getRequestCode()) {
            if (resultCode != Activity.RESULT_OK) {//申请权限不成功
                if (callback != null) {
                    callback.onUpdateCancelled(mustUpdate);
                }
                ToastUtils.showShort("用户拒绝了授权");
            } else {
                installApkIfReady(latestVersion);
            }
        } else if (requestCode == getInstallRequestCode()) {//用户安装结束后的操作
            if (callback != null) {
                callback.onUpdateCancelled(mustUpdate);
            }
            ToastUtils.showShort("用户拒绝了安装");
            return true;
        }
        return false;
    }

    public final void notifyCancel(boolean isConfirm) {
        //点击返回的时候，通知调用者，更新完成了
        if (!isConfirm) {
            if (callback != null) {
                callback.onUpdateCancelled(mustUpdate);
            }
        }
    }

    public void cancelUpdate() {
        // The callback is cleared before cancelling, so the failure that follows the cancel is
        // reported to no one.
        callback = null;
        if (downloadCall != null) {
            downloadCall.cancel();
        }
    }

}
