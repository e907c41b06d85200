package m3u8;

/**
 * One media segment of an m3u8 playlist: its URI line as written in the playlist (a name relative
 * to the playlist's directory for a saved playlist) and its duration in seconds.
 */
public class M3u8Segment {
    public final String fileName;
    public final float duration;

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
