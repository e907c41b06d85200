/*
 * Wraps the M3U8Downloader library as a process-wide singleton. The singleton configures the
 * library, starts and cancels stream downloads, and forwards download events to one
 * VideoLocalAdapter. init must run first, because it sets the save directory, timeouts and thread
 * count and registers the listener. Each listener callback passes the task to the adapter if one
 * is set. An error also schedules a retry six seconds later on a Handler, and a later download or
 * cancel call clears that pending retry.
 */
package com.cj.sg.opera.utils;

import android.content.Context;
import android.os.Handler;

import com.cj.commlib.utils.SgUILog;
import com.cj.commlib.utils.StorageUtils;
import com.cj.sg.opera.adapter.VideoLocalAdapter;

import java.io.File;

import jaygoo.library.m3u8downloader.M3U8Downloader;
import jaygoo.library.m3u8downloader.M3U8DownloaderConfig;
import jaygoo.library.m3u8downloader.OnDeleteTaskListener;
import jaygoo.library.m3u8downloader.OnM3U8DownloadListener;
import jaygoo.library.m3u8downloader.bean.M3U8Task;
import jaygoo.library.m3u8downloader.utils.M3U8Log;

public class SgDownloadManager {
    private static final String TAG = "SgDownloadManager";

    private static SgDownloadManager videoManager;

    private SgDownloadManager() {

    }

    /**
     * Double-checked locking creates the single instance on the first call; later calls return the
     * same object.
     */
    public static SgDownloadManager getInstance() {
        if (videoManager == null) {
            synchronized (SgDownloadManager.class) {
                if (videoManager == null) {
                    videoManager = new SgDownloadManager();
                }
            }
        }
        return videoManager;
    }

    /**
     * Cache directory path; it is null until init has run.
     */
    public String dirPath;
    public void init(Context context) {
        File saveM3U8DirFile = StorageUtils.getCacheDirectory(context);
        dirPath =  saveM3U8DirFile.getPath();
        SgUILog.d("缓存路劲"+dirPath);
        // Files go under the cache directory plus /sgDownloader/video. 4 * 1000 gives 4000 ms for
        // both the connect and read timeouts, and downloads use 4 threads.
        M3U8DownloaderConfig.build(context.getApplicationContext())
                .setSaveDir(dirPath+"/sgDownloader/video")
                .setConnTimeout(4 * 1000)
                .setReadTimeout(4 * 1000)
                .setThreadCount(4)
                .setDebugMode(true);
        // Registering here routes library events into this class; without init, no callbacks reach
        // the adapter.
        M3U8Downloader.getInstance().setOnM3U8DownloadListener(onM3U8DownloadListener);
    }

    private String encryptKey = "ENCRYPT_KEY_PLACEHOLDER";
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this singleton. The
     * first getInstance call must therefore come from a thread that has a Looper, such as the main
     * thread, and retries run on that thread.
     */
    private Handler mHandler = new Handler();


    /**
     * 根据URL开始下载M3U8任务
     *
     * @param url
     */
    public void download(String url, String code) {
        M3U8Log.d("download code= " + code + ",url=" + url);
        // Clearing all posted callbacks drops any pending error retry, so a retry scheduled
        // earlier cannot fire after this new request.
        mHandler.removeCallbacksAndMessages(null);
        M3U8Downloader.getInstance().download(url);
    }

    /**
     * 取消下载任务并删除记录
     *
     * @param url
     */
    public void cancel(String url) {
        // Drops any pending retry first, so a cancelled URL is not restarted six seconds later.
        mHandler.removeCallbacksAndMessages(null);
        // All the delete callbacks are empty, so the outcome of the removal is not reported
        // anywhere.
        M3U8Downloader.getInstance().cancelAndDelete(url, new OnDeleteTaskListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * Receives all forwarded events; while it is null, the events reach no UI.
     */
    private VideoLocalAdapter mAdapter;
    private OnM3U8DownloadListener onM3U8DownloadListener = new OnM3U8DownloadListener() {

        @Override
        public void onDownloadItem(M3U8Task task1, long itemFileSize, int totalTs, int curTs) {
            super.onDownloadItem(task1, itemFileSize, totalTs, curTs);
            notifyChanged(task1, itemFileSize);
        }

        @Override
        public void onDownloadSuccess(M3U8Task task) {
            super.onDownloadSuccess(task);
            SgUILog.d("SgDownloadManageronDownloadSuccess" + " task " + getTask(task));
            String url = task.getUrl();
            notifyChanged(task);
        }

        @Override
        public void onDownloadPending(M3U8Task task) {
            super.onDownloadPending(task);
            SgUILog.d("SgDownloadManageronDownloadPending" + " task " + getTask(task));
            notifyChanged(task);
        }

        @Override
        public void onDownloadPause(M3U8Task task) {
            super.onDownloadPause(task);
            SgUILog.d("SgDownloadManageronDownloadPause" + " task " + getTask(task));
            notifyChanged(task);
        }

        @Override
        public void onDownloadProgress(M3U8Task task) {
            super.onDownloadProgress(task);
            SgUILog.d("SgDownloadManageronDownloadProgress" + " task " + getTask(task));
            notifyChanged(task);
        }

        @Override
        public void onDownloadPrepare(M3U8Task task) {
            super.onDownloadPrepare(task);
            SgUILog.d("SgDownloadManageronDownloadPrepare" + " task " + getTask(task));
            notifyChanged(task);
        }

        @Override
        public void onDownloadError(M3U8Task task, Throwable errorMsg) {
            super.onDownloadError(task, errorMsg);
            SgUILog.d("SgDownloadManageronDownloadError" + " task " + getTask(task) + "  errorMsg " + errorMsg);
            // The retry is scheduled before the adapter is told. If the retried download fails
            // again, the cycle repeats every six seconds until a download or cancel call clears
            // it.
            reLoad(task);
            notifyChanged(task);
        }
    };

    /**
     * A single shared runnable, so only the most recently failed task is retried.
     */
    DRRunnable mRunnable = new DRRunnable();

    private void reLoad(M3U8Task task) {
        // Removing the runnable before re-posting keeps at most one retry queued. A failure at 0 s
        // restarts the download at 6 s.
        mHandler.removeCallbacks(mRunnable);
        mRunnable.setTask(task);
        mHandler.postDelayed(mRunnable, 6000);
    }

    public String getTask(M3U8Task M3U8Task) {
        return "TotalSize : " + M3U8Task.getFormatTotalSize() +
                "  FormatSpeed  " + M3U8Task.getFormatSpeed() +
                "  State " + M3U8Task.getState() +
                "  Progress " + M3U8Task.getProgress();
    }

    /**
     * Segment-level update: passes the item file size to onDownloadSizeChanged, separate from the
     * task-level overload below.
     */
    private void notifyChanged(M3U8Task task1, long itemFileSize) {
        if (mAdapter != null) {
            mAdapter.onDownloadSizeChanged(task1, itemFileSize);
        }
    }

    public void setAdapter(VideoLocalAdapter adapter) {
        this.mAdapter = adapter;
    }

    private void notifyChanged(M3U8Task task) {
        if (mAdapter != null) {
            mAdapter.onDownloadProgress(task);
        }
    }

    /**
     * True when the library's current task has this URL.
     */
    public boolean isDownload(String url){
        return M3U8Downloader.getInstance().isCurrentTask(url);
    }

    public static class DRRunnable implements Runnable {
        private M3U8Task mTask;

        @Override
        public void run() {
            // Restarts by URL with a null code, which download uses only in its log line.
            SgDownloadManager.getInstance().download(mTask.getUrl(), null);
        }

        public void setTask(M3U8Task task) {
            mTask = task;
        }
    }

}
