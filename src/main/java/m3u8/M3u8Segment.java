/*
 * Immutable value for one playlist entry; both fields are fixed at construction, and the duration
 * may be fractional, such as 9.5 seconds.
 */
package m3u8;

/**
 * One segment line of an m3u8 playlist: its file name (relative to the playlist) and duration in
 * seconds.
 */
public class M3u8Segment {
    private final String fileName;
    private final float duration;

    public M3u8Segment(String fileName, float duration) {
        this.fileName = fileName;
        this.duration = duration;
    }

    public String getFileName() {
        return fileName;
    }

    public float getDuration() {
        return duration;
    }
}
