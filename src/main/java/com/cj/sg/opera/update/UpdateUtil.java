/*
 * Supports the in-app APK update flow. It decides whether an update may run, using the build
 * channel, a device-model check and the unknown-sources install grant. After a download,
 * saveApkMd5Digest stores the package MD5 in MMKV under the MD5 of its URL, and
 * checkInstallAPKFile later verifies the file against that record before installApk hands it to
 * the system installer. A failed check wipes the plain files in the cache Downloads folder.
 * checkIsToday keeps a once-a-day marker in MMKV, and queryDownloadedApk maps a DownloadManager id
 * to its local file.
 */
package com.cj.sg.opera.update;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cj.commlib.ConfigManager;
import com.cj.commlib.utils.DateUtils;
import com.cj.commlib.utils.MD5Utils;
import com.cj.sg.opera.app.OperaApplication;
import com.prisazo.libweb.util.LogUtils;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.IOException;

public class UpdateUtil {
    private static String TAG = "UpdateUtil";
    public static String[] permissions = {
            Manifest.permission.REQUEST_INSTALL_PACKAGES
    };

    public static String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }


    /**
     * Base directory for update files; del() clears the Downloads subfolder beneath it.
     */
    public static File getDir(Context context) {
        return context.getCacheDir();
    }


    private static boolean isFile(File file) {
        return file != null && file.exists();
    }


    /**
     * 判断当前是否允许安装未知来源的应用
     */
    public static boolean canUpdate() {
        Log.i(TAG, "canUpdate: ");
        // On the matched device (see isMagicBoxDevice) installs count as allowed without asking
        // the package manager.
        if (isMagicBoxDevice() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O the per-app unknown-sources grant decides; every older level returns
            // true.
            return OperaApplication.getInstance().getPackageManager().canRequestPackageInstalls();
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            return true;
        } else {
            return true;
        }
    }


    /**
     * Opens the system screen where the user toggles unknown-source installs for this package; the
     * outcome arrives in the activity's onActivityResult under requestCode. Nothing is done on the
     * matched device or on API 23.
     */
    public static void requestPermissions(Activity activity, int requestCode) {
        LogUtils.i(TAG, "requestPermissions: ");
        if (!isMagicBoxDevice()) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                return;
            }
            try {
                Intent intent = null;
                intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName()));
                // Any exception here is printed and swallowed, so the caller then gets no result
                // callback at all.
                activity.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 渠道为空或为特定机型时不进行升级
     */
    public static boolean isNoUpdate() {
        Log.i(TAG, "isNoUpdate: ");
        // An empty channel blocks updates; otherwise only the device check decides.
        String channel = ConfigManager.getInstant().getProjectBean().getChannel();
        if (TextUtils.isEmpty(channel)) {
            return true;
        }
        return isMagicBoxDevice();
    }

    /**
     * 检查已下载的安装包是否与记录的MD5一致，不一致则清除下载目录中的文件
     */
    public static boolean checkInstallAPKFile(String url, File file, int requestCode) {
        Log.i(TAG, "checkInstallAPKFile: " + requestCode);

        // On a digest mismatch the whole cache Downloads folder is emptied, and only when the
        // given file exists; requestCode is only logged.
        boolean loadApk = isLoadApk(url, file);
        if (!loadApk) {
            if (isFile(file)) {
                del();
            }
            return false;
        }

        // Walks from the file up through every existing ancestor, making files 644 and directories
        // 755 so the installer process can read the path. For example, cache/Download/app.apk
        // becomes 644, and Download, cache and so on up become 755. The walk stops at the first
        // missing ancestor or at the root.
        File parent = file;
        while (parent != null && parent.exists()) {
            updatePermissions(parent);
            parent = parent.getParentFile();
        }

        return true;
    }


    public static boolean installApk(File file, int requestCode) {
        Log.i(TAG, "installApk: ");
        // The top activity is used for both the FileProvider and the installer launch; if there is
        // none, the resulting exception is caught and shown as a toast and false is returned.
        Activity currentActivity = ActivityUtils.getTopActivity();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The authority must equal the FileProvider declared for this package with the
            // ".fileProvider" suffix; getUriForFile throws for files outside its configured paths,
            // which lands in the catch.
            String key = currentActivity.getPackageName() + ".fileProvider";
            Uri infoUri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                infoUri = FileProvider.getUriForFile(currentActivity, key, file);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                infoUri = Uri.fromFile(file);
            } else {
                infoUri = Uri.fromFile(file);
            }
            intent.setDataAndType(infoUri, "application/vnd.android.package-archive");
            currentActivity.startActivityForResult(intent, requestCode);
            // True means only that the installer was launched, not that installation finished.
            return true;
        } catch (Exception e) {
            ToastUtils.showShort(e.getMessage());
        }
        return false;
    }

    /**
     * 通过 chmod 放开文件的读取权限（目录为 755，文件为 644）
     */
    private static void updatePermissions(File file) {
        // The chmod process is started but never waited on, and an IOException is ignored, so the
        // mode change may still be running when the caller continues.
        String mode = file.isDirectory() ? "755" : "644";
        String[] command = {"chmod", mode, file.getAbsolutePath()};
        ProcessBuilder builder = new ProcessBuilder(command);
        try {
            builder.start();
        } catch (IOException e) {

        }
    }


    //安装包的MD5是否与记录的一致
    private static boolean isLoadApk(String url, File file) {
        // Compares the file's digest with the value saveApkMd5Digest stored under the URL's MD5.
        // With no stored value the result is always false.
        String md5Digest = MD5Utils.getMd5Digest(file);
        String md5key = MD5Utils.getMd5Digest(url);
        String valueDigest = MMKV.defaultMMKV().getString(md5key, "");
        Log.i(TAG, "isLoadApk:md5Key= " + md5key + " md5Digest=" + md5Digest + " valueDigest=" + valueDigest);
        if (!TextUtils.isEmpty(valueDigest) && valueDigest.equals(md5Digest)) {
            return true;
        }
        return false;
    }


    /**
     * 检查上次记录的时间是否是今天，并记录当前时间
     */
    public static boolean checkIsToday() {
        // The stored time is overwritten before the comparison, so the first call of a day returns
        // false and later calls that day return true. The very first call ever also returns false.
        try {
            String dateTimeFromMillis = DateUtils.getDateTimeFromMillis(System.currentTimeMillis());
            String oldTimeString = MMKV.defaultMMKV().getString("currentDataTime", "");
            MMKV.defaultMMKV().putString("currentDataTime", dateTimeFromMillis);
            if (TextUtils.isEmpty(oldTimeString)) {
                return false;
            }
            return DateUtils.isToday(oldTimeString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 删除当前的文件夹下的File
     */
    public static void del() {
        File dir = UpdateUtil.getDir(OperaApplication.getInstance());
        // Resolves to the Download folder inside the app cache directory.
        File updateDir = new File(dir, Environment.DIRECTORY_DOWNLOADS);
        deleteDirWithFile(updateDir);
    }

    /**
     * 删除文件
     */
    public static void deleteDirWithFile(File dir) {
        // Removes only the direct child files; subdirectories, their contents and the directory
        // itself remain.
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete();

        }
    }


    private static boolean isMagicBoxDevice() {
        // All three must hold: the model contains "magicbox" in any letter case, the release
        // string contains "6.1.0", and the SDK is at least O.
        String model = Build.MODEL;
        String androidVersion = Build.VERSION.RELEASE;
        model = model.toLowerCase();
        return (!TextUtils.isEmpty(model) && model.contains("magicbox")) && (!TextUtils.isEmpty(androidVersion) && androidVersion.contains("6.1.0"))
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }


    /**
     * An id of -1 means no download. A file is returned only for a download in the successful
     * state that has a non-empty local URI, whose path is used; otherwise the result is null. The
     * cursor is closed whenever one was returned.
     */
    public static File queryDownloadedApk(Context context, long downloadId) {
        File targetApkFile = null;
        DownloadManager downloader = (DownloadManager) context.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadId != -1) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            Cursor cur = downloader.query(query);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    int uriIndex = cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                    if (uriIndex >= 0) {
                        String uriString = cur.getString(uriIndex);
                        if (!TextUtils.isEmpty(uriString)) {
                            targetApkFile = new File(Uri.parse(uriString).getPath());
                        }
                    }
                }
                cur.close();
            }
        }
        return targetApkFile;
    }


    /**
     * 以url的MD5为键，记录安装包文件的MD5值
     */
    public static void saveApkMd5Digest(String url, File file) {
        // The key is the MD5 of the URL text, so saving again for the same URL replaces the
        // earlier digest; isLoadApk reads the same key.
        String md5Digest = MD5Utils.getMd5Digest(file);
        String md5key = MD5Utils.getMd5Digest(url);
        Log.i(TAG, "saveApkMd5Digest:md5Key= " + md5key + " destFileName= " + url + " md5Digest= " + md5Digest);
        MMKV.defaultMMKV().putString(md5key, md5Digest);
    }
}
