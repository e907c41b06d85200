/*
 * Plain holder filled while parsing: set the base path, then add segments in order. getSegments
 * returns the live list, so callers see later additions and can change it.
 */
package m3u8;

import java.util.ArrayList;
import java.util.List;

/**
 * A parsed m3u8 playlist: the folder its segment names are relative to, and the segments in
 * playlist order.
 */
public class M3u8Playlist {
    private String basePath;
    private final List<M3u8Segment> segments = new ArrayList<>();

    public String getBasePath() {
        return basePath;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public void addSegment(M3u8Segment segment) {
        segments.add(segment);
    }

    public List<M3u8Segment> getSegments() {
        return segments;
    }
}
