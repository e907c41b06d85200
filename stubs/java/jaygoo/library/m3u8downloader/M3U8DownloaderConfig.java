// Stand-in for M3U8Downloader's jaygoo.library.m3u8downloader.M3U8DownloaderConfig (not served by Maven
// Central): the downloader's settings, built once and read by M3U8Downloader.
package jaygoo.library.m3u8downloader;

import android.content.Context;

public class M3U8DownloaderConfig {
    private static M3U8DownloaderConfig config;
    String saveDir;
    int connTimeout = 10000;
    int readTimeout = 30 * 60 * 1000;
    /**
     * This stub's downloader never reads threadCount and saves one file at a time on a single
     * thread, whereas the library's downloader fetches segments on a pool of this many threads.
     */
    int threadCount = 3;
    boolean debugMode;
    boolean deleteTsFiles = true;

    private M3U8DownloaderConfig(Context context) {
        saveDir = context.getExternalFilesDir(null) != null
                ? context.getExternalFilesDir(null).getPath() + "/m3u8Downloader"
                : context.getFilesDir().getPath() + "/m3u8Downloader";
    }

    public static M3U8DownloaderConfig build(Context context) {
        config = new M3U8DownloaderConfig(context);
        return config;
    }

    static M3U8DownloaderConfig get() {
        if (config == null) throw new IllegalStateException("M3U8DownloaderConfig.build(context) was not called");
        return config;
    }

    public M3U8DownloaderConfig setSaveDir(String saveDir) {
        this.saveDir = saveDir;
        return this;
    }

    public M3U8DownloaderConfig setConnTimeout(int connTimeout) {
        this.connTimeout = connTimeout;
        return this;
    }

    public M3U8DownloaderConfig setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public M3U8DownloaderConfig setThreadCount(int threadCount) {
        this.threadCount = threadCount;
        return this;
    }

    public M3U8DownloaderConfig setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    /** Whether cancelAndDelete removes the saved segments and keys too, or only the local playlist. */
    public M3U8DownloaderConfig setDeleteTsFiles(boolean deleteTsFiles) {
        this.deleteTsFiles = deleteTsFiles;
        return this;
    }

    static boolean isDeleteTsFiles() {
        return config == null || config.deleteTsFiles;
    }

    public static String getSaveDir() {
        return get().saveDir;
    }

    public static boolean isDebugMode() {
        return config != null && config.debugMode;
    }
}
