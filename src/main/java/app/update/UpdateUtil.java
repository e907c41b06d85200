/*
 * Static helpers for the update flow. They decide whether updates are disabled or package installs
 * are allowed, and store and compare per-file MD5 digests in MMKV. They also manage the cache
 * Download folder and start either the system package installer or the unknown-sources settings
 * screen. A downloaded APK is accepted only when its MD5 equals the digest stored under the MD5 of
 * its file name; saveApkMd5 writes that digest after a full download.
 */
package app.update;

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

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.cj.commlib.utils.DateUtils;
import com.cj.commlib.utils.Md5Util;
import com.cj.sg.opera.app.OperaApplication;
import com.tencent.mmkv.MMKV;

import log.Logger;

import account.AppState;

import java.io.File;

@RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
public class UpdateUtil {

    public static String TAG = "UpdateUtil";

    public static String[] permissions = new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES};

    public static boolean canUpdate() {
        Logger.d(TAG, "canUpdate: ");
        // On the device that isMagicBoxDevice matches, install is always allowed. Before API 26 it
        // is allowed without asking the package manager.
        if (isMagicBoxDevice() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return true;
        }
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? OperaApplication.getInstance().getPackageManager().canRequestPackageInstalls() : true;
    }

    public static boolean verifyAndPrepareInstall(String destFileName, File destFile, int installRequestCode) {
        Logger.d(TAG, "checkInstallAPKFile: " + installRequestCode);
        boolean checkFile = isApkMd5Matched(destFileName, destFile);
        if (!checkFile) {
            //清空缓存文件夹
            if (isFileValid(destFile)) {
                UpdateUtil.clearDownloads();
            }
            return false;
        }
        File f = destFile;
        // Walks from the file up through each existing parent: the file becomes world-readable and
        // each directory world-executable. The walk stops at the first missing path or at the
        // root.
        while (f != null && f.exists()) {
            if (f.isDirectory()) {
                f.setExecutable(true, false);
            } else {
                f.setReadable(true, false);
            }
            f = f.getParentFile();
        }
        return true;
    }

    /**
     * 版本更新是否是当天第一次
     */
    public static boolean isFirstCheckToday() {
        try {
            // Today's date is stored on every call, so only the first call of a day can see an
            // earlier date. The very first call ever returns false.
            String currentDate = DateUtils.formatDate(System.currentTimeMillis());
            String date = MMKV.defaultMMKV().getString("currentDataTime", "");
            MMKV.defaultMMKV().putString("currentDataTime", currentDate);
            if (TextUtils.isEmpty(date)) {
                return false;
            }
            return DateUtils.isBeforeToday(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * 删除未安装的文件
     */
    public static void clearDownloads() {
        File cacheDir = UpdateUtil.getCacheDirectory(OperaApplication.getInstance());
        File downloadDir = new File(cacheDir, Environment.DIRECTORY_DOWNLOADS);
        deleteFilesIn(downloadDir);
    }

    public static void deleteFilesIn(File parentFile) {
        if (parentFile != null && parentFile.exists() && parentFile.isDirectory()) {//确保是文件夹
            // Subdirectories and their contents are left in place.
            for (File file : parentFile.listFiles()) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * 安装apk
     */
    public static boolean installApk(File file, int activityForResultValue) {
        Logger.d(TAG, "installApk: ");
        Activity activity = ActivityUtils.getTopActivity();
        //考虑Android N系统会强制采用共享的文件路径
        try {
            Intent install = new Intent(Intent.ACTION_VIEW);
            Uri apkUri;
            // The authority "<package>.fileProvider" must match the FileProvider declared for this
            // file's directory, otherwise getUriForFile throws.
            String authority = activity.getPackageName() + ".fileProvider";
            // From API 24 a content URI with a read grant is used; earlier versions pass a plain
            // file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                apkUri = FileProvider.getUriForFile(activity, authority, file);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    apkUri = Uri.fromFile(file);
                } else {
                    apkUri = Uri.fromFile(file);
                }
            }
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            // The result comes back through the top activity's onActivityResult with the given
            // request code.
            activity.startActivityForResult(install, activityForResultValue);
            return true;
        } catch (Exception e) {
            // Any failure, such as a null activity or a path the provider doesn't cover, is shown
            // as a toast and gives false.
            ToastUtils.showShort(e.getMessage());
        }
        return false;
    }

    public static boolean isMagicBoxDevice() {
        String model = android.os.Build.MODEL;
        String androidVersion = Build.VERSION.RELEASE;// 当前设备的版本号
        String lowerCase = model.toLowerCase();

        // True only when the lowercased model contains the checked substring, the release string
        // contains "6.1.0", and the SDK is at least API 26.
        return !TextUtils.isEmpty(lowerCase) && lowerCase.contains("magicbox")
                && !TextUtils.isEmpty(androidVersion) && androidVersion.contains("6.1.0") &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isApkMd5Matched(String destFileName, File f) {
        //采用文件的md5 判断是否存在
        String md5Digest = Md5Util.md5File(f);
        String md5Key = Md5Util.md5IfNotEmpty(destFileName);
        String valueDigest = MMKV.defaultMMKV().getString(md5Key, "");
        Logger.d(TAG, "isLoadApk:md5Key= " + md5Key + " md5Digest=" + md5Digest + " valueDigest=" + valueDigest);
        // Key = MD5 of the file name, value = MD5 of the file contents. An empty stored value
        // never matches, so a file with no saved digest is always rejected.
        return !TextUtils.isEmpty(valueDigest) && valueDigest.equals(md5Digest);
    }

    public static boolean isNoUpdate() {
        Logger.d(TAG, "isNoUpdate: ");
        // Updates are off when the device has no update key, or on the device that
        // isMagicBoxDevice matches.
        return TextUtils.isEmpty(AppState.getInstance().getDeviceInfo().getUpdateKey()) || isMagicBoxDevice();
    }

    /**
     * 查询已下载完成的文件
     *
     * @param context    上下文
     * @param downloadId 下载对应的ID
     */
    public static File getDownloadedFile(Context context, long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
        File file = null;
        // -1 means no download id, and the method returns null.
        if (downloadId != -1) {
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
            // Only successful downloads match, so a pending or failed id also returns null.
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            Cursor c = downloadManager.query(query);
            if (c != null) {
                if (c.moveToFirst()) {
                    int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                    if (columnIndex >= 0) {
                        String str = c.getString(columnIndex);
                        if (!TextUtils.isEmpty(str)) {
                            file = new File(Uri.parse(str).getPath());
                        }
                    }
                }
                c.close();
            }
        }
        return file;
    }

    public static void saveApkMd5(String destFileName, File f) {
        String md5Digest = Md5Util.md5File(f);
        String md5Key = Md5Util.md5IfNotEmpty(destFileName);
        Logger.d(TAG, "saveApkMd5Digest:md5Key= " + md5Key + " destFileName= " + destFileName + " md5Digest= " + md5Digest);
        MMKV.defaultMMKV().putString(md5Key, md5Digest);
    }

    public static void requestPermissions(@NonNull Activity activity, int requestCode) {
        Logger.d(TAG, "requestPermissions: ");
        if (!isMagicBoxDevice()) {
            // The settings screen is skipped on API 23 exactly and on the special device. Launch
            // errors are printed and ignored.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.M) {
                try {
                    activity.startActivityForResult(
                            new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName())),
                            requestCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static File getCacheDirectory(Context context) {
        return context.getCacheDir();
    }

    public static String getFileName(String path) {
        int separatorIndex = path.lastIndexOf("/");
        return (separatorIndex < 0) ? path : path.substring(separatorIndex + 1);
    }

    public static boolean isFileValid(File file) {
        return file != null && file.exists();
    }

}
