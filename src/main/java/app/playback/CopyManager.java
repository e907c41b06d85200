/*
 * Queues video resources for copying to local storage, preferring a removable, non-emulated volume
 * found through StorageManager, and runs at most one copy at a time. copyRes checks for a finished
 * ".ts" file, for an existing queue entry and for a daily quota kept in MmkvStore. It then adds a
 * copy of the resource to copyingMap, keyed by the MD5 of its m3u8 path, and calls executeCopy.
 * startCopy hands the entry to a CopyTask on the thread pool, which merges into a ".temp" file,
 * posts DownloadCopyEvent progress and results, removes the entry and starts the next one. Changes
 * to the queue and the busy flag happen while holding the CopyManager monitor.
 */
package app.playback;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.cj.commlib.utils.DateUtils;
import com.cj.commlib.utils.Md5Util;
import com.cj.commlib.utils.MmkvStore;
import com.cj.sg.opera.app.OperaApplication;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import account.ToastHelper;
import app.common.DownloadManager2;
import app.common.M3u8FileMerger;
import app.common.ResVoDao;
import app.common.ThreadPoolManager;
import app.event.DownloadCopyEvent;
import jaygoo.library.m3u8downloader.M3U8Downloader;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 拷贝管理
 */
public class CopyManager {

    private static final String TAG = "CopyManager";

    private static CopyManager INSTANCE = new CopyManager();
    /**
     * Holds waiting and running copies, keyed by the MD5 of the m3u8 path. An entry stays until
     * its CopyTask finishes, which is how copyRes detects a duplicate request.
     */
    private HashMap<String, ResVo> copyingMap = new HashMap<>();
    /**
     * True while a CopyTask runs; executeCopy starts nothing else until the task clears it.
     */
    private boolean copying;
    /**
     * Bound to the main looper so that result toasts raised on the worker thread are shown on the
     * UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Assigned by findExternalPath and read by getStorageVolumes, so that method only works after
     * findExternalPath has set it.
     */
    private StorageManager storageManager;

    public static synchronized CopyManager getInstance() {
        return INSTANCE;
    }

    public void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * Root of a storage volume; when it is empty, getLocalPath falls back to getVideoDir. copyRes
     * and getCacheDir fill it only while it is still empty, so once set it keeps its first value.
     */
    private String cacheDir;

    /**
     * Takes the path from getLocalPath, which has no extension, and treats the resource as copied
     * only when that path plus ".ts" is an existing regular file. An empty path counts as not
     * copied.
     */
    private boolean isCopied(String localName) {
        if (TextUtils.isEmpty(localName)) {
            return false;
        }
        File file = new File(localName + ".ts");
        boolean exists = file.isFile() && file.exists();
        Log.i(TAG, "checkIsCopy: exists= " + exists + " name= " + localName);
        return exists;
    }

    public synchronized void copyRes(ResVo _resVo) {
        // Works on a Gson round-trip copy, so setting the copy progress below does not change the
        // caller's object.
        final ResVo resVo = new Gson().fromJson(new Gson().toJson(_resVo), ResVo.class);
        String localPath = getLocalPath(resVo);
        if (isCopied(localPath)) {
            //如果已经拷贝， 则给出拷贝成功的事件
            EventBus.getDefault().post(new DownloadCopyEvent(resVo, 1.0f, true));
            //把记录的进度设为完成
            ResVo resVoFindVo = ResVoDao.getInstance().findByResVo(resVo);
            resVoFindVo.setProgress(1);
            //提示已经拷贝
            ToastHelper.showToast("这个资源已经拷贝了");
            return;
        }
        // Fills cacheDir only if it is still empty. The localPath checked above was built from the
        // earlier value, while startCopy computes its own path later.
        String externalPath = findExternalPath();
        if (!TextUtils.isEmpty(externalPath)) {
            if (TextUtils.isEmpty(cacheDir)) {
                cacheDir = externalPath;
            }
        }
        M3U8Downloader m = M3U8Downloader.getInstance();
        String url = m.getM3U8Path(resVo.getPlayUrl());
        // Derives the key the same way startCopy does, so both refer to the same copyingMap entry
        // for a given play URL.
        String md5 = Md5Util.md5(url);
        //检查是否已在拷贝队列中
        ResVo copyingVo = copyingMap.get(md5);
        if (copyingVo != null) {
            float copyProgress = resVo.getCopyProgress();
            if (copyProgress == -1) {
                ToastHelper.showToast("请稍候！等待拷贝中");
            } else if (copyProgress > 0) {
                ToastHelper.showToast("这个资源正在拷贝中,请稍后操作");
            }
            return;
        }
        //检测一下拷贝次数用完没
        int copyNumber = getCopyNumber();
        // A value of -1 is taken as no stored record, and the daily quota is reset to the maximum.
        // At zero on the same day the request is refused before it is queued; a zero left from an
        // earlier day is counted like any other, after saveCopyCount resets the day's quota.
        if (copyNumber == -1) {
            // This branch stores the full quota without deducting anything for the current
            // request.
            resetCopyCount(getMaxCopyCount());
        } else if (copyNumber == 0 && isSameDay()) {
            ToastHelper.showToast("每天最多只能拷贝" + getMaxCopyCount() + "次");
            return;
        } else {
            //拷贝次数减一
            saveCopyCount(-1);
            ToastHelper.showToast("您还剩余拷贝次数：" + getCopyNumber());
        }
        //存入内存, 并进入下载队列. 第一次状态是等待.
        resVo.setCopyProgress(-1);
        copyingMap.put(md5, resVo);
        //发送拷贝事件
        EventBus.getDefault().post(new DownloadCopyEvent(resVo, -1, false));
        Log.i(TAG, "copyRes: " + url);
        //检查是否在下载
        executeCopy();
    }

    /**
     * Starts at most one queued entry, and only when no copy is running. HashMap iteration order
     * is unspecified, so entries do not necessarily run in the order they were requested.
     */
    private void executeCopy() {
        Log.i(TAG, "executeCopy: " + copying);
        if (copying) {
            return;
        }
        Set<String> keys = copyingMap.keySet();
        for (String key : keys) {
            ResVo resVo = copyingMap.get(key);
            if (resVo == null) {
                continue;
            }
            startCopy(resVo);
            break;
        }
    }

    /**
     * Returns a path without an extension; callers add ".ts" for the finished file and ".temp" for
     * the merge target. For example, cacheDir "/storage/X" and name "A" give
     * "/storage/X/Android/data/<package>/files/video/A". A null resource gives null.
     */
    public String getLocalPath(ResVo resVo) {
        if (resVo == null) {
            return null;
        }
        if (!TextUtils.isEmpty(cacheDir)) {
            String localPath = cacheDir + "/Android/data/" + AppUtils.getAppPackageName() + "/files/video/" + resVo.getName();
            return localPath;
        } else {
            String localPath = getVideoDir() + File.separator +  resVo.getName();
            return localPath;
        }
    }

    /**
     * Looks up the stored record by code and returns null when no record exists.
     */
    public String getLocalPathById(String resId) {
        ResVo resVoDB = ResVoDao.getInstance().findByCode(resId);
        if (resVoDB == null) {
            return null;
        }
        return getLocalPath(resVoDB);
    }

    /**
     * On API 24 and later, scans the storage volumes and returns the path of the first one that is
     * removable and not emulated. It returns null below API 24 or when no volume qualifies. The
     * path comes from a reflective call to the volume's declared getPath. If that call fails, the
     * path stays empty and an empty string is returned, which copyRes and getCacheDir treat like
     * finding no volume.
     */
    public String findExternalPath() {
        Application application = OperaApplication.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Has to run before getStorageVolumes, which reads this field.
            storageManager = application.getSystemService(StorageManager.class);
            List<StorageVolume> storageVolumes = getStorageVolumes();
            Iterator<StorageVolume> iterator = storageVolumes.iterator();
            while (iterator.hasNext()) {
                StorageVolume next = iterator.next();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (next != null && next.isRemovable()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            String description = next.getDescription(application);
                            Log.i(TAG, "getOtherSDK: label= " + description);
                            String state = next.getState();
                            Log.i(TAG, "getOtherSDK: status= " + state);
                        }
                        boolean emulated = next.isEmulated();
                        Log.i(TAG, "getOtherSDK: isEmulated= " + emulated);
                        boolean removable = next.isRemovable();
                        Log.i(TAG, "getOtherSDK:isRemovable= " + removable);
                        String path = "";
                        try {
                            Class<?> storageVolumeName = Class.forName(next.getClass().getName());
                            Method getPath = storageVolumeName.getDeclaredMethod("getPath");
                            getPath.setAccessible(true);
                            Object invoke = getPath.invoke(next);
                            path = (String) invoke;
                            Log.i(TAG, "path:" + path);
                        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        if (!emulated && removable) {
                            return path;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Sets the busy flag before submitting, so any executeCopy call made before the task ends does
     * nothing. The key and the temp path are recomputed from the stored resource, using the
     * current cacheDir.
     */
    private void startCopy(ResVo resVo) {
        copying = true;
        M3U8Downloader m = M3U8Downloader.getInstance();
        String url = m.getM3U8Path(resVo.getPlayUrl());
        String md5 = Md5Util.md5(url);
        String localPath = getLocalPath(resVo);
        File tempFile = new File(localPath + ".temp");
        Log.i(TAG, "startCopy: " + tempFile.getAbsolutePath());
        ThreadPoolManager.getExecutor().execute(new CopyTask(md5, url, tempFile));
    }

    /**
     * Runs one merge on a pool thread, then finishes its queue entry and starts the next one.
     */
    public class CopyTask implements Runnable {
        private String resKey;
        private String playUrl;
        private File tempFile;
        private float progress;
        private long lastUpdate;

        public CopyTask(String resKey, String playUrl, File tempFile) {
            this.resKey = resKey;
            this.playUrl = playUrl;
            this.tempFile = tempFile;
        }

        @Override
        public void run() {
            // Blocks this pool thread until merging ends; progress arrives through onProgress
            // while it runs.
            boolean suc = M3u8FileMerger.mergeFiles(resKey, playUrl, tempFile, (resKey, currentStep) -> onProgress(resKey, currentStep));
            //拷贝进度：1-成功，-1-失败
            ResVo resVo;
            synchronized (CopyManager.this) {
                resVo = copyingMap.get(resKey);
            }
            EventBus.getDefault().post(new DownloadCopyEvent(resVo, suc ? 1.0f : -1f, suc));
            // Posted to the main looper because this task runs off the UI thread.
            handler.post(new CopyResultTask(suc, resVo.getName()));

            // Removal, flag reset and executeCopy happen in one locked block, so a concurrent
            // copyRes cannot start a second copy between them.
            synchronized (CopyManager.this) {
                copyingMap.remove(resKey);
                copying = false;
                executeCopy();
            }
        }

        /**
         * Always records the latest progress but posts at most one event per second. lastUpdate
         * starts at zero, so the first callback always posts. For example, with callbacks 400 ms
         * apart, events go out at 0, 1200 and 2400 ms.
         */
        private void onProgress(String url, float progress) {
            this.progress = progress;
            long curr = System.currentTimeMillis();
            if (curr - lastUpdate < 1000) {
                return;
            }
            lastUpdate = curr;
            ResVo copyVo = copyingMap.get(resKey);
            DownloadCopyEvent downloadCopyEvent = new DownloadCopyEvent(copyVo, this.progress, false);
            EventBus.getDefault().post(downloadCopyEvent);
        }
    }

    /**
     * Shows the success or failure toast with the resource name; it reaches the main thread
     * through handler.
     */
    public static class CopyResultTask implements Runnable {
        private boolean success;
        private String resName;

        public CopyResultTask(boolean success, String resName) {
            this.success = success;
            this.resName = resName;
        }

        @Override
        public void run() {
            ToastHelper.showToast((success ? "拷贝成功" : "拷贝失败") + resName);
        }
    }

    /**
     * Matches by resource code rather than by the URL key, and finds both waiting and running
     * entries.
     */
    public synchronized boolean isCopying(ResVo resVo) {
        if (resVo == null) {
            return false;
        }
        Set<String> keys = copyingMap.keySet();
        for (String key : keys) {
            ResVo copyingVo = copyingMap.get(key);
            if (copyingVo == null) {
                continue;
            }
            if (copyingVo.getCode().equals(resVo.getCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the stored quota timestamp falls on today's date according to DateUtils.isToday.
     */
    private boolean isSameDay() {
        long copyTime = getCopyTime();
        return DateUtils.isToday(copyTime);
    }

    /**
     * Writes only when the stored timestamp is not today. It then saves copyCount as the new
     * maximum, together with a fresh record stamped with the current time. On the same day it does
     * nothing, so a second reset cannot refill a spent quota.
     */
    public void resetCopyCount(int copyCount) {
        Log.i(TAG, "resetCopyCount: " + copyCount);
        //不是同一天时重置为满次数
        if (!isSameDay()) {
            MmkvStore.putInt("allCount", copyCount);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("time", System.currentTimeMillis());
            jsonObject.addProperty("number", copyCount);
            MmkvStore.putString("CopyNumber", jsonObject.toString());
        }
    }

    /**
     * Only -1 lowers the count; any other number rewrites it unchanged. The record keeps the
     * timestamp set at the day's reset, and a result below zero is not written. For example, a
     * count of 3 stored today becomes 2.
     */
    private void saveCopyCount(int number) {
        if (!isSameDay()) {
            //新的一天先重置次数
            resetCopyCount(getMaxCopyCount());
        }
        int copyNumber = getCopyNumber();
        copyNumber = number == -1 ? copyNumber - 1 : copyNumber;
        if (copyNumber >= 0) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("number", copyNumber);
            jsonObject.addProperty("time", getCopyTime());
            MmkvStore.putString("CopyNumber", jsonObject.toString());
        }

    }

    /**
     * 获取每日最大的拷贝数量
     */
    private int getMaxCopyCount() {
        // Defaults to 20 until resetCopyCount stores another maximum.
        return MmkvStore.getIntWithDefault("allCount", 20);
    }

    /**
     * Reads the "number" field of the stored JSON record; what an absent record yields is decided
     * by JsonUtils.getInt.
     */
    private int getCopyNumber() {
        String copyNumberJson = getCopyNumberJson();
        int number = JsonUtils.getInt(copyNumberJson, "number");
        return number;
    }

    private String getCopyNumberJson() {
        return MmkvStore.getString("CopyNumber");
    }

    /**
     * Fallback directory used by getLocalPath when cacheDir is empty.
     */
    public String getVideoDir() {
        return DownloadManager2.getInstance().getExternalDir() + "/Video";
    }

    private long getCopyTime() {
        String copyNumberJson = getCopyNumberJson();
        long number = JsonUtils.getLong(copyNumberJson, "time");
        return number;
    }

    /**
     * Looks up the removable volume lazily. An empty or null result leaves cacheDir empty, so the
     * lookup is repeated on the next call.
     */
    public String getCacheDir() {
        if (TextUtils.isEmpty(cacheDir)) {
            cacheDir = findExternalPath();
        }
        return cacheDir;
    }

    /**
     * 获取系统存储卷设备
     *
     * @return 系统存储卷设备
     */
    private List<StorageVolume> getStorageVolumes() {
        // Relies on storageManager having been set by findExternalPath; below API 24 it returns
        // null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return storageManager.getStorageVolumes();
        }
        return null;
    }
}
