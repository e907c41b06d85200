/*
 * Checks a server for a newer APK, prompts the user, downloads the file and hands it to the
 * installer, reporting outcomes through an UpdateInterface. One shared instance keeps the chosen
 * version, the mandatory flag, the download call and the loading flag across calls. Control runs
 * from requestUpdate through reqApkVersion and setApkResponse to showNoticeDialog. On confirmation
 * it continues through loadApk and saveFile to installApkVersion, which either installs or asks
 * for the install permission. The host activity must forward onActivityResult and activity
 * destruction here.
 */
package com.cj.sg.opera.update;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cj.commlib.ConfigManager;
import com.cj.sg.opera.R;
import com.cj.sg.opera.app.OperaApplication;
import com.cj.sg.opera.permission.PermissionInterface;
import com.cj.sg.opera.utils.PoolUtil;
import com.prisazo.libweb.util.WebUtil;
import com.dr.iptv.msg.req.apk.ApkVersionRequest;
import com.dr.iptv.msg.res.apk.ApkVersionResponse;
import com.dr.iptv.msg.vo.ApkVersionVo;
import callback.ResultCallback;
import datasource.GeneralDataSource;
import com.tencent.mmkv.MMKV;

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

/**
 * @ Description: 更新Apk
 *
 */
public class UpdateHelper implements PermissionInterface {

    private static final String TAG = "UpdateHelper";

    private Call mCall;
    private boolean isLoading;
    private boolean isMustUpdate;
    /**
     * Eagerly created singleton. The directory fields below are computed at construction, so the
     * application instance must exist when this class is first used.
     */
    private static final UpdateHelper updateHelper = new UpdateHelper();
    private LoadApkProgress mLoadApkProgress;
    File dir = UpdateUtil.getDir(OperaApplication.getInstance().getApplicationContext()).getAbsoluteFile();
    /**
     * Downloaded APKs are saved to, and looked up in, this Downloads subfolder of the directory
     * UpdateUtil returns.
     */
    File fileDir = new File(dir, Environment.DIRECTORY_DOWNLOADS);

    private UpdateInterface mUpdateInterface;
    /**
     * Highest newer version code seen so far. It is never reset, so a later response only replaces
     * the chosen version if it offers an even higher code.
     */
    private int mVersionCode;

    public int updateStatus;
    private ApkVersionVo mApkVersionVo;
    private WeakReference<Activity> mActivityWeakReference;

    private UpdateHelper() {
    }

    /**
     * Cancelling the in-flight download makes OkHttp call onFailure, which clears isLoading and
     * reports update(false).
     */
    public void onDestroy() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    public void onActivityDestroyed(Activity activity) {
        if (mActivityWeakReference == null) return;
        // Only the activity that hosted the notice dialog clears it. The dialog is dropped so the
        // next showNoticeDialog builds a fresh one on the current top activity.
        if (activity == mActivityWeakReference.get()) {
            mActivityWeakReference.clear();
            mActivityWeakReference = null;
            if (updateDialog != null) {
                updateDialog.dismiss();
                updateDialog = null;
            }
        }
    }

    public static UpdateHelper getInstant() {
        return updateHelper;
    }

    /**
     * 更新信息vo
     */
    public ApkVersionVo getApkVersionVo() {
        return mApkVersionVo;
    }

    /**
     * 是否需要强制更新
     */
    public boolean isMustUpdate() {
        return isMustUpdate;
    }

    /**
     * 发起更新
     *
     * @param isShow 是否显示弹窗
     */
    public void requestUpdate(boolean isShow) {
        // A new check is refused while a download is running. Otherwise a cached version skips the
        // network request and just shows the dialog again.
        if (isLoading) {
            ToastUtils.showShort("正在下载中，请稍候");
            return;
        }
        if (UpdateUtil.isNoUpdate()) {
            update(false);
        } else if (mApkVersionVo == null) {
            reqApkVersion(isShow);
        } else {
            showNoticeDialog();
        }
    }

    public boolean onActivityResult(int requestCode, int resultCode) {
        Log.i(TAG, "onActivityResult:requestCode= " + requestCode + " resultCode=" + resultCode);
        // Code 1000 is the install-permission request: denial reports failure, and approval
        // retries installing the cached version. Code 1001 comes back from the installer screen,
        // is always treated as a refusal and is consumed. mUpdateInterface is dereferenced
        // directly here, so setUpdateInterface must have been called first.
        if (requestCode == getPermissionsRequestCode()) {
            if (resultCode != Activity.RESULT_OK) {
                mUpdateInterface.installFail(isMustUpdate);
                ToastUtils.showShort("用户拒绝了授权");
            } else {
                installApkVersion(mApkVersionVo);
            }
        } else if (requestCode == getInstallAppCode()) {
            mUpdateInterface.installFail(isMustUpdate);
            ToastUtils.showShort("用户拒绝了安装");
            return true;
        }
        return false;
    }

    /**
     * 从接口获取数据版本信息
     *
     * @param isShow 是否显示弹窗
     */
    private void reqApkVersion(boolean isShow) {
        ApkVersionRequest request = new ApkVersionRequest();
        // The request identifies the project from ConfigManager and sends the installed version
        // code.
        request.setNodeCode(ConfigManager.getInstant().getProjectBean().getNodeCode());
        request.setProjectName(ConfigManager.getInstant().getProjectBean().getProject());
        request.setItem(ConfigManager.getInstant().getProjectBean().getProjectItem());
        request.setVersionCode((int) WebUtil.getAppVersionCode(OperaApplication.getInstance().getApplicationContext()));
        GeneralDataSource.getInstance().getApkVersion(request, new ResultCallback<ApkVersionResponse>() {
            @Override
            public void onSuccess(ApkVersionResponse apkVersionResponse) {
                setApkResponse(isShow, apkVersionResponse);
            }

            @Override
            public void onFailed(String msg) {
                // A failed request is reported as no update rather than as an error.
                update(false);
            }
        });
    }

    final void update(boolean b) {
        if (mUpdateInterface != null) {
            mUpdateInterface.isUpdate(b);
        }
    }


    /**
     * 当前版本code和 接口数据中的code比较
     * 如果当前版本code大于接口数据  则不需要更新 ，反之👍
     *
     * @param isShow             是否显示弹窗
     * @param apkVersionResponse apkVersionResponse
     */
    private void setApkResponse(boolean isShow, ApkVersionResponse apkVersionResponse) {
        // A null response returns without notifying the listener at all.
        if (apkVersionResponse == null) {
            return;
        }
        if (UpdateUtil.isNoUpdate()) {
            update(false);
            return;
        }
        if (apkVersionResponse.getListApkversion() == null) {
            update(false);
            return;
        }

        for (ApkVersionVo apkVersionVo : apkVersionResponse.getListApkversion()) {
            int versionCode = apkVersionVo.getVersionCode();

            // The mandatory flag is set if any listed entry requires it, including entries not
            // newer than the installed app. Once true, it stays true for this instance.
            if (apkVersionVo.isMustUpdate()) {
                isMustUpdate = true;
            }

            long appVersionCode = WebUtil.getAppVersionCode(OperaApplication.getInstance().getApplicationContext());
            // Only entries newer than the installed code are candidates, and the highest wins. For
            // installed code 10 and entries 11, 13 and 12, version 13 is chosen.
            if (versionCode >= 0 && versionCode > (int) appVersionCode) {
                if (versionCode > mVersionCode) {
                    //将最高的赋值
                    mVersionCode = versionCode;
                    mApkVersionVo = apkVersionVo;
                }
            }
        }
        if (mApkVersionVo != null) {
            mApkVersionVo.setMustUpdate(isMustUpdate);
        }
        // The once-a-day limit applies only to optional updates, and only when the listener asks
        // for it. UpdateUtil.checkIsToday then decides whether to suppress this prompt.
        boolean isToday = false;
        if (mUpdateInterface != null && !isMustUpdate) {
            boolean checkToday = mUpdateInterface.isCheckToday();
            if (checkToday) {
                isToday = UpdateUtil.checkIsToday();
            }
        }
        if (mApkVersionVo == null || isToday) {
            update(false);
            return;
        }

        // The listener hears true even when isShow is false, so a caller can check silently and
        // show the dialog later through showNoticeDialog().
        if (isShow) showNoticeDialog(mApkVersionVo);
        update(true);
    }


    /**
     * 显示一个对话框来提醒用户更新版本。
     */
    public void showNoticeDialog() {
        showNoticeDialog(mApkVersionVo);
    }

    /**
     * 显示一个对话框来提醒用户更新版本。
     */
    private void showNoticeDialog(ApkVersionVo apkVersionVo) {
        if (apkVersionVo == null) {
            return;
        }

        // The dialog is built once and reused. The top activity is held weakly so
        // onActivityDestroyed can drop it and loadApk can attach the progress dialog to it.
        if (updateDialog == null) {
            updateStatus = 1;
            //初始化引导提示框
            Activity topActivity = ActivityUtils.getTopActivity();
            mActivityWeakReference = new WeakReference<>(topActivity);
            updateDialog = new UpdateApkDialog(topActivity, apkVersionVo, R.style.UpdateDialog);
            updateDialog.setMustUpdate(isMustUpdate);
            updateDialog.setOnListener(new UpdateApkDialog.OnClickListener() {
                @Override
                public void onOK() {
                    // Confirming starts the download; onClick(true) reports nothing to the
                    // listener.
                    loadApk(apkVersionVo);
                    onClick(true);
                }

                @Override
                public void onCancel() {
                    onClick(false);
                }
            });
            updateDialog.setOnKeyListener((dialog, keyCode, event) -> {
                // Back is consumed on both key down and key up but acted on only on down. One
                // press therefore cancels once and reports an install failure.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        onClick(false);
                        updateDialog.dismiss();
                    }
                    return true;
                }
                return false;
            });

        }
        updateDialog.show();

    }

    /**
     * 当确定或取消被点击的时候触发，
     * 取消时通知安装失败
     *
     * @param b true为点击了"OK"
     */
    private void onClick(boolean b) {
        if (!b) {
            if (mUpdateInterface != null) {
                mUpdateInterface.installFail(isMustUpdate);
            }
        }
    }

    /**
     * 下载apk
     */
    private void loadApk(ApkVersionVo versionVo) {
        if (versionVo == null) return;
        //判断路径对不对，如果对则不去下载直接安装
        if (installApkVersion(versionVo)) return;
        mUrl = versionVo.getApkPath();
        Log.i(TAG, "loadApk: "+mUrl);

        // A path without an http or https scheme is treated as relative and prefixed with a fixed
        // server base.
        if (!mUrl.startsWith("http://") && !mUrl.startsWith("https://")) {
            mUrl = "http://203.0.113.10:25603/" + mUrl;
        }

        String url = mUrl;
        // The progress dialog appears only when isShowLoadProgress is set, and it binds to the
        // activity that showed the notice dialog.
        if (mLoadApkProgress == null &&isShowLoadProgress) {
            mLoadApkProgress = new LoadApkProgress(mActivityWeakReference.get(), isMustUpdate);
        }
        PoolUtil.getPool().execute(() -> {
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .build();

            // The call is stored so onDestroy can cancel it, and it is handed to the progress
            // dialog.
            mCall = client.newCall(request);
            if (mLoadApkProgress != null) {
                mLoadApkProgress.setCall(mCall);
            }
            mCall.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.i(TAG, "onFailure: ");
                    isLoading = false;
                    update(false);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // An unsuccessful HTTP status closes the response and reports no update.
                    // isLoading was never set on this path, so a new check can start.
                    if (!response.isSuccessful()) {
                        response.close();
                        update(false);
                        return;
                    }

                    // isLoading blocks requestUpdate and installApkVersion while bytes are
                    // written, and the finally clears it even if saving throws.
                    isLoading = true;
                    ToastUtils.showShort("开始下载");
                    String destFileDir = fileDir.getAbsolutePath();
                    String destFileName = UpdateUtil.getNameFromUrl(mUrl);
                    if (mLoadApkProgress != null) {
                        mLoadApkProgress.setUrl(destFileDir + "/" + destFileName);
                        mLoadApkProgress.setFile(destFileDir);
                    }
                    try {
                        saveFile(response, destFileDir, destFileName);
                    } finally {
                        isLoading = false;
                    }
                    if (mLoadApkProgress != null) {
                        mLoadApkProgress.dismiss();
                    }
                    Log.i(TAG, "onResponse: ");

                    // Installation goes through the same check used for an already downloaded
                    // file.
                    installApkVersion(versionVo);
                }
            });
        });
    }


    /**
     * 是否下载中
     *
     * @param versionVo 数据bean
     */
    final boolean installApkVersion(ApkVersionVo versionVo) {
        // Returns true only when the APK file named after the path passes
        // UpdateUtil.checkInstallAPKFile; installation or the permission request has then started.
        // Null input, an empty path or a running download all give false.
        if (versionVo == null) return false;
        String url = versionVo.getApkPath();
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("更新失败");
            return false;
        }
        Log.i(TAG, "installApkVersion:url= " + url);
        if (isLoading) {
            ToastUtils.showShort("正在下载中，请等待");
            return false;
        }
        String destFileName = UpdateUtil.getNameFromUrl(url);
        File destFile = new File(fileDir, destFileName);
        boolean isOk = UpdateUtil.checkInstallAPKFile(destFileName, destFile, getInstallAppCode());
        if (isOk) {
            installApkOrPermission(destFile);
        }
        return isOk;
    }

    /**
     * 安装apk 或请求权限
     *
     * @param destFile 文件
     */
    private void installApkOrPermission(File destFile) {
        Log.i(TAG, "installApkOrPermission: isInstallApk= " );
        // Without install permission, the request is made from the current top activity with code
        // 1000, and the answer returns through onActivityResult.
        if (UpdateUtil.canUpdate()) {
            UpdateUtil.installApk(destFile, getInstallAppCode());
        } else {
            //没有安装权限
            Activity activity = ActivityUtils.getTopActivity();
            if (activity != null) {
                UpdateUtil.requestPermissions(activity, getPermissionsRequestCode());
            }
        }
    }

    /**
     * 将下载的文件进行保存
     */
    public File saveFile(Response response, String destFileDir, String destFileName) throws IOException {
        Log.i(TAG, "saveFile:destFileDir= " + destFileDir + " destFileName= " + destFileName);
        InputStream is = null;
        // Data is copied in 80 KB chunks, and the target file is overwritten rather than appended
        // to.
        byte[] buf = new byte[80 * 1024];
        FileOutputStream fos = null;
        long sum = 0;
        try {
            is = response.body().source().inputStream();
            long total = response.body().contentLength();
            File dir = new File(destFileDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, destFileName);
            fos = new FileOutputStream(file, false);
            while (true) {
                int len = is.read(buf);
                //读取完毕跳出
                if (len == -1) {
                    break;
                }
                sum += len;
                // Progress uses integer division before becoming a float. With total 1,000,000 and
                // 81,920 bytes read, it is 8192000 / 1000000 = 8.0.
                float progress = 100L * sum / total;
                fos.write(buf, 0, len);
                Log.i(TAG, "saveFile:progress= " + progress);

                if (mLoadApkProgress != null) {
                    mLoadApkProgress.inProgress(progress);
                }
            }

            //当下载完成保存apk md5摘要
            fos.flush();
            // The digest is saved only after a complete, flushed write, keyed by the file name.
            UpdateUtil.saveApkMd5Digest(destFileName, file);
            return file;
        } finally {

            // The output stream is closed in its own try, so a failed close on the input side
            // doesn't leave it open; close errors are ignored.
            try {
                response.body().close();
                if (is != null) is.close();
            } catch (IOException ignored) {
            }
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * 保存apk md5摘要
     *
     * @param md5Key    key
     * @param md5Digest 摘要值
     */
    private void saveApkMd5Digest(String md5Key, String md5Digest) {
        Log.i(TAG, "saveApkMd5Digest:md5Key= " + md5Key+ " md5Digest="+md5Digest);
        // Stores the digest string in the default MMKV store under the given key.
        MMKV.defaultMMKV().putString(md5Key, md5Digest);
    }

    private UpdateApkDialog updateDialog;
    private boolean isShowLoadProgress;
    private String mUrl;

    @Override
    public String[] getPermissions() {
        return new String[]{
                Manifest.permission.REQUEST_INSTALL_PACKAGES
        };
    }

    public void setUpdateInterface(UpdateInterface updateInterface) {
        mUpdateInterface = updateInterface;
    }

    @Override
    public int getPermissionsRequestCode() {
        // Codes 1000 and 1001 must stay distinct, because onActivityResult uses them to tell the
        // permission result from the installer result.
        return 1000;
    }

    public int getInstallAppCode() {
        return 1001;
    }


    @Override
    public void requestPermissionsSuccess() {
    }

    @Override
    public void requestPermissionsFail() {
    }
}
