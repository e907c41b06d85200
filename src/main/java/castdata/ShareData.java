/*
 * Plain data holder for a cast item: name, code, album name, file size, duration and play URL. The
 * public fields and the getter and setter pairs use the same storage, so a value set either way is
 * seen either way.
 */
package castdata;

/**
 * The item handed to CastManager.startCast: what the video page casts to a TV.
 */
public class ShareData {
    public String name;
    public String code;
    public String albumName;
    public long fileSize;
    /**
     * Total duration in milliseconds.
     */
    public int duration;
    public String playUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Takes milliseconds, so a 1.5-minute video is 90000.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
