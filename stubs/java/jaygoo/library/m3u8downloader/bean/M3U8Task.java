// Stand-in for M3U8Downloader's jaygoo.library.m3u8downloader.bean.M3U8Task (not served by Maven Central):
// one download by playlist URL with its state, progress (0..1), saved bytes and speed.
package jaygoo.library.m3u8downloader.bean;

import java.util.Locale;

public class M3U8Task {
    public static final int DEFAULT = 0, PENDING = -1, PREPARE = 1, DOWNLOADING = 2, SUCCESS = 3, ERROR = 4, PAUSE = 5;

    private final String url;
    private int state = DEFAULT;
    private float progress;
    private long totalSize;
    private long speed;

    public M3U8Task(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setSpeed(long bytesPerSecond) {
        this.speed = bytesPerSecond;
    }

    /** Bytes per second. */
    public long getSpeed() {
        return speed;
    }

    public String getFormatTotalSize() {
        return format(totalSize);
    }

    public String getFormatSpeed() {
        return format(speed) + "/s";
    }

    private static String format(long bytes) {
        if (bytes < 1024) return bytes + "B";
        if (bytes < 1024 * 1024) return String.format(Locale.US, "%.1fKB", bytes / 1024f);
        if (bytes < 1024L * 1024 * 1024) return String.format(Locale.US, "%.1fMB", bytes / 1024f / 1024f);
        return String.format(Locale.US, "%.2fGB", bytes / 1024f / 1024f / 1024f);
    }
}
