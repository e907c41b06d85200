/*
 * A process-wide singleton around M3U8Downloader. init must run first: it sets baseDir to the app
 * cache directory, configures the downloader to save under baseDir/sgDownloader/video and
 * registers downloadListener. Each downloader callback is forwarded through the static dispatch
 * helpers to the attached VideoLocalAdapter. An error also queues a single retry on handler 6
 * seconds later, and the pending retry is dropped whenever startDownload or downloadHls runs.
 */
package app.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.cj.commlib.utils.LogUtils2;
import com.cj.commlib.utils.StorageUtils;
import com.cj.sg.opera.adapter.VideoLocalAdapter;
import com.cj.sg.opera.app.OperaApplication;
import com.cj.sg.opera.protocal.bean.model.ResVo;

import java.util.List;

import jaygoo.library.m3u8downloader.M3U8Downloader;
import jaygoo.library.m3u8downloader.M3U8DownloaderConfig;
import jaygoo.library.m3u8downloader.OnDeleteTaskListener;
import jaygoo.library.m3u8downloader.OnM3U8DownloadListener;
import jaygoo.library.m3u8downloader.bean.M3U8Task;
import jaygoo.library.m3u8downloader.utils.M3U8Log;

public class DownloadManager2
{
    /**
     * Receives every state and progress callback; while null, callbacks are still logged but not
     * forwarded.
     */
    public VideoLocalAdapter adapter;
    public String downloadKey = "YOUR_DOWNLOAD_KEY";
    public static final String TAG = "SgDownloadManager";
    public static DownloadManager2 instance = null;
    /**
     * Bound to the looper of the thread that first creates the instance, so retries run on that
     * thread.
     */
    public Handler handler = new Handler(Looper.myLooper());

    //下载根目录
    public String baseDir;

    /**
     * Re-submits the stored task's URL through downloadHls with no title, which also clears any
     * other pending callbacks on the handler.
     */
    public static class RetryTask implements Runnable
    {
        public M3U8Task task;

        public void setTask(M3U8Task task) {
            this.task = task;
        }

        @Override
        public void run() {
            DownloadManager2.getInstance().downloadHls(task.getUrl(), null);
        }
    }

    /**
     * One shared Runnable, so only one retry can be pending: if two tasks fail within 6 s, only
     * the second is retried.
     */
    public RetryTask retryTask = new RetryTask();

    /**
     * 下载各种状态的回调函数
     */
    public OnM3U8DownloadListener downloadListener = new OnM3U8DownloadListener() {

        @Override
        public void onDownloadPrepare(M3U8Task task) {
            super.onDownloadPrepare(task);
            LogUtils2.log(TAG + "onDownloadPrepare" + " task " + describeTask(task));
            dispatchChanged(DownloadManager2.this, task);
        }

        @Override
        public void onDownloadError(M3U8Task task, Throwable throwable) {
            super.onDownloadError(task, throwable);
            LogUtils2.log(TAG + "onDownloadError" + " task " + describeTask(task) + "  errorMsg " + throwable);
            dispatchRetry(DownloadManager2.this, task);
            dispatchChanged(DownloadManager2.this, task);
        }

        @Override
        public void onDownloadItem(M3U8Task task, long totalDownloadedSize, int totalTimeInMillis, int increaseSize) {
            super.onDownloadItem(task, totalDownloadedSize, totalTimeInMillis, increaseSize);
            dispatchProgress(DownloadManager2.this, task, totalDownloadedSize);
        }

        @Override
        public void onDownloadPause(M3U8Task task) {
            super.onDownloadPause(task);
            LogUtils2.log(TAG + "onDownloadPause" + " task " + describeTask(task));
            dispatchChanged(DownloadManager2.this, task);
        }

        @Override
        public void onDownloadPending(M3U8Task task) {
            super.onDownloadPending(task);
            LogUtils2.log(TAG + "onDownloadPending" + " task " + describeTask(task));
            dispatchChanged(DownloadManager2.this, task);
        }


        @Override
        public void onDownloadProgress(M3U8Task task) {
            super.onDownloadProgress(task);
            LogUtils2.log(TAG + "onDownloadProgress" + " task " + describeTask(task));
            dispatchChanged(DownloadManager2.this, task);
        }

        @Override
        public void onDownloadSuccess(M3U8Task task) {
            super.onDownloadSuccess(task);
            LogUtils2.log(TAG + "onDownloadSuccess" + " task " + describeTask(task));
            dispatchChanged(DownloadManager2.this, task);
        }

    };


    public static void dispatchProgress(DownloadManager2 downloadManager2, M3U8Task task, long totalDownloadedSize) {
        downloadManager2.notifyAdapterProgress(task, totalDownloadedSize);
    }


    public static void dispatchRetry(DownloadManager2 downloadManager2, M3U8Task task) {
        downloadManager2.scheduleRetry(task);
    }

    public final void notifyAdapterProgress(M3U8Task task, long totalDownloadedSize) {
        VideoLocalAdapter adapter = this.adapter;
        if (adapter != null)
            adapter.onDownloadSizeChanged(task, totalDownloadedSize);
    }

    public static void dispatchChanged(DownloadManager2 downloadManager2, M3U8Task task) {
        downloadManager2.notifyAdapterChanged(task);
    }

    public final void notifyAdapterChanged(M3U8Task task) {
        VideoLocalAdapter adapter = this.adapter;
        if (adapter != null)
            adapter.onDownloadProgress(task);
    }

    /**
     * Removing before posting replaces any retry already waiting, so the 6000 ms delay restarts
     * from the latest error.
     */
    public final void scheduleRetry(M3U8Task task) {
        handler.removeCallbacks(retryTask);
        retryTask.setTask(task);
        handler.postDelayed(retryTask, 6000);
    }


    /**
     * Lazily creates the single instance with a double-checked lock on the class.
     */
    public static DownloadManager2 getInstance()
    {
        if (instance == null)
        {
            synchronized (DownloadManager2.class)
            {
                if (instance == null)
                {
                    instance = new DownloadManager2();
                }
            }
        }
        return instance;
    }

    /**
     * Despite its name it cancels and deletes the downloader task for this URL, after clearing
     * every pending handler message, including a queued retry; the delete listener only logs.
     */
    public void startDownload(String downloadUrl)
    {
        handler.removeCallbacksAndMessages(null);

        M3U8Downloader.getInstance().cancelAndDelete(downloadUrl, new OnDeleteTaskListener()
        {
            @Override
            public void onError(Throwable e)
            {
                Log.i(TAG, "onError: ");
            }

            @Override
            public void onFail()
            {
                Log.i(TAG, "onFail: ");
            }

            @Override
            public void onStart()
            {
                Log.i(TAG, "onStart: ");
            }

            @Override
            public void onSuccess()
            {
                Log.i(TAG, "onSuccess: ");
            }
        });
    }

    /**
     * A non-empty URL without ".m3u8" is refused with a toast; an empty or null URL skips that
     * check and goes straight to the downloader. Pending retries are cleared in either case.
     */
    public void downloadHls(String m3u8Url, String title)
    {
        M3U8Log.d("download code= " + title + ",url=" + m3u8Url);
        handler.removeCallbacksAndMessages(null);
        if (!TextUtils.isEmpty(m3u8Url) && !m3u8Url.contains(".m3u8"))
        {
            ToastUtils.showShort("该资源格式暂不支持下载");
        }
        else
        {
            M3U8Downloader.getInstance().download(m3u8Url);
        }
    }

    /**
     * Returns null when no external storage is present.
     */
    public String getExternalDir()
    {
        if (StorageUtils.hasExternalStorage())
        {
            return SDCardUtils.getSDCardPathByEnvironment();
        }
        else
        {
            return null;
        }
    }

    /**
     * Must run before any download or getVideoDir call, since those build on baseDir. The config
     * uses 4-second connect and read timeouts and 4 threads, and asks the downloader to delete
     * segment files.
     */
    public void init(Context context)
    {
        baseDir = resolveCacheDir();
        Log.i(TAG, "init:dir= " + baseDir);
        //下载配置器
        M3U8DownloaderConfig
                .build(context.getApplicationContext())
                .setSaveDir(getVideoDir())
                .setConnTimeout(4 * 1000)
                .setReadTimeout(4 * 1000)
                .setThreadCount(4)
                .setDeleteTsFiles(true);

        M3U8Downloader.getInstance().setOnM3U8DownloadListener(downloadListener);
    }

    /**
     * 下载根目录使用的缓存路径
     */
    public final String resolveCacheDir()
    {
        OperaApplication app = OperaApplication.getInstance();
        List<ResVo> downloads = ResVoDao.getInstance().findDownloads();
        List<ResVo> favorites = ResVoDao.getInstance().findFavorites();
        String path = StorageUtils.getCacheDir(app).getPath();
        Log.i(TAG, "initDirPath: cachePath= " + path);
        if ((favorites == null || favorites.isEmpty()) && downloads != null)
        {
            downloads.isEmpty();
        }
        return path;
    }


    /**
     * False when SDCardUtils.getSDCardPathByEnvironment() gives an empty or null path; otherwise compares the exact strings.
     */
    public boolean isCacheDirCurrent()
    {
        String currentDir = SDCardUtils.getSDCardPathByEnvironment();
        return !TextUtils.isEmpty(currentDir) && currentDir.equals(baseDir);
    }

    /**
     * Plain concatenation, so before init sets baseDir this returns "null/sgDownloader/video".
     */
    public final String getVideoDir()
    {
        return baseDir + "/sgDownloader/video";
    }

    public String getAudioDir()
    {
        return baseDir + "/sgDownloader/audio";
    }

    public boolean isDownloading(String m3u8Url)
    {
        return M3U8Downloader.getInstance().isCurrentTask(m3u8Url);
    }

    /**
     * Builds the one-line summary used in the listener logs; task must not be null.
     */
    public String describeTask(M3U8Task task)
    {
        return "TotalSize : " + task.getFormatTotalSize() + "  FormatSpeed  " + task.getFormatSpeed() + "  State " + task.getState() + "  Progress " + task.getProgress();
    }

    public String getBaseDir()
    {
        return this.baseDir;
    }

    /**
     * Passing null detaches the adapter so callbacks stop reaching the UI.
     */
    public void setAdapter(VideoLocalAdapter adapter)
    {
        this.adapter = adapter;
    }

}
