/*
 * getDownloader returns null for any controller, so callers get no Downloader.
 */
package download;

import com.byazt.lc.DownloadController;
import com.byazt.lc.Downloader;

public final class DownloadProvider {
    public static Downloader getDownloader(DownloadController downloadController) {
        return null;
    }
}
