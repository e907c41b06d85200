/*
 * Callbacks through which FileDownloader reports its current DownloadTask.
 */
package download2;

public interface DownloadListener {
    void onSuccess(DownloadTask task);

    void onProgress(DownloadTask task);

    void onStart(DownloadTask task);

    void onFailure(DownloadTask task);
}
