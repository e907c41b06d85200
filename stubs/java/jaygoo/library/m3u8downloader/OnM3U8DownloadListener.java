// Stand-in for M3U8Downloader's jaygoo.library.m3u8downloader.OnM3U8DownloadListener (not served by Maven
// Central): the download events, each doing nothing unless overridden. All come on the main Looper.
package jaygoo.library.m3u8downloader;

import jaygoo.library.m3u8downloader.bean.M3U8Task;

public abstract class OnM3U8DownloadListener {
    /** One segment (or key) saved: its size, the segment count and how many are saved. */
    public void onDownloadItem(M3U8Task task, long itemFileSize, int totalTs, int curTs) {
    }

    public void onDownloadSuccess(M3U8Task task) {
    }

    public void onDownloadPending(M3U8Task task) {
    }

    public void onDownloadPause(M3U8Task task) {
    }

    public void onDownloadProgress(M3U8Task task) {
    }

    public void onDownloadPrepare(M3U8Task task) {
    }

    public void onDownloadError(M3U8Task task, Throwable errorMsg) {
    }
}
