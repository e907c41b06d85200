/*
 * Mutable media description implementing the screen library's RemoteItem, built by
 * CastManager.startCast from share data and stored on the screen manager as the item to cast. The
 * constructor routes every argument through its setter.
 */
package media;

public class MediaItem implements com.yanbo.lib_screen.entity.RemoteItem {

    public String id;
    public String title;
    public String url;
    /**
     * Taken as given from the share data; no unit conversion happens here.
     */
    public long duration;
    /**
     * Already formatted text, since CastManager passes FormatUtils output.
     */
    public String fileSize;
    /**
     * CastManager always supplies 1280x720.
     */
    public String resolution;
    /**
     * CastManager fills this with the album name.
     */
    public String creator;

    public MediaItem(String id,String title, String url, long duration,String fileSize,String resolution,String creator) {
        setId(id);
        setTitle(title);
        setUrl(url);
        setDuration(duration);
        setFileSize(fileSize);
        setResolution(resolution);
        setCreator(creator);
    }

    public String getUrl() {
        return url;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getTitle() {
        return title;
    }

    public String getResolution() {
        return resolution;
    }

    public long getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public String getCreator() {
        return creator;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }
}
