/*
 * Downloads a file over HTTP and reports it as a DownloadTask to a single DownloadListener.
 * download creates a fresh task, then runs the request with a ProgressCallback whose overrides
 * forward start, throttled progress, failure and the finished File. These callbacks read the
 * currentTask and listener fields at the moment they fire, not values captured when download was
 * called.
 */
package download2;

import android.util.Log;

import java.io.File;

import httpcallback.ProgressCallback;
import db.HttpClientHolder;
import okhttp3.Call;
import okhttp3.Request;

public class FileDownloader {
    public static final String TAG = "FileDownloader";
    public DownloadListener listener;
    public DownloadTask currentTask;

    public void download(String url, final String fileName, final String group, final String md5) {
        currentTask = new DownloadTask(url, fileName, group, md5);
        Log.i(TAG, "download: " + url);
        HttpClientHolder.get().url(url).build().execute(new ProgressCallback(group, md5) {
            public long lastTime;
            public float lastProgress;

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
                long nowTime = System.currentTimeMillis() / 1000;

                // nowTime is in seconds. Progress is reported the first time and while it is still
                // 0; after that, only when it grew by more than 0.01 and at least one second has
                // passed. Example: from 0.30 at second 100, 0.32 at second 100 is skipped, while
                // 0.32 at second 101 is sent and stored as 32.
                if (lastProgress == 0
                        || (progress - lastProgress > 0.01 && nowTime - lastTime >= 1)) {
                    Log.i(TAG, "inProgress: " + progress);
                    lastProgress = progress;
                    lastTime = nowTime;

                    if (listener != null) {
                        if (currentTask != null) {
                            currentTask.setProgress((int) (progress * 100));
                        }
                        listener.onProgress(currentTask);
                    }
                }
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                if (listener != null) {
                    listener.onStart(currentTask);
                }
            }

            @Override
            public void onError(Call call, Exception exception, int id) {
                Log.i(TAG, "onError: " + exception.getMessage());

                if (listener != null) {
                    listener.onFailure(currentTask);
                }
            }

            @Override
            public void onResponse(File file, int id) {
                // Without a listener, the File is not stored on the task.
                if (listener != null) {
                    currentTask.setFile(file);
                    listener.onSuccess(currentTask);
                }
            }
        });
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }
}
