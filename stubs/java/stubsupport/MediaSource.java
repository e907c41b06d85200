// Shared by the player stand-ins (Aliyun AliPlayer, GSYVideoManager): it is no library class. It fetches a
// media source the way both stand-ins take it (http(s), file: or a plain path) and gives its playing time.
package stubsupport;

import android.media.MediaMetadataRetriever;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public final class MediaSource {
    private static final long BYTES_PER_SECOND = 128 * 1000 / 8;

    private MediaSource() {
    }

    /** Fetches the source and gives its playing time in ms; throws when it can't be fetched. */
    public static long probe(String uri) throws IOException {
        if (uri == null || uri.isEmpty()) throw new IOException("no source");
        URL url = uri.contains("://") ? new URL(uri) : new File(uri).toURI().toURL();
        URLConnection connection = url.openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            if (connection instanceof HttpURLConnection) {
                int code = ((HttpURLConnection) connection).getResponseCode();
                if (code >= 400) throw new IOException("HTTP " + code + " for " + uri);
            }
            long length = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream()) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                String line = reader.readLine();
                if (line == null) throw new IOException("empty source " + uri);
                if (line.trim().startsWith("#EXTM3U")) {
                    double seconds = 0;
                    while ((line = reader.readLine()) != null) {
                        if (line.startsWith("#EXTINF:")) {
                            seconds += Double.parseDouble(line.substring(8).split(",")[0].trim());
                        }
                    }
                    return (long) (seconds * 1000);
                }
            }
            long metadata = metadataDuration(uri);
            if (metadata > 0) return metadata;
            // With no duration in the metadata, the time is only guessed from the byte count at a
            // fixed 128 kbit/s (16,000 bytes a second), where a real player reads it from the
            // stream: 480,000 bytes give 30,000 ms, and an unknown length (-1) gives 0.
            return Math.max(0, length) * 1000 / BYTES_PER_SECOND;
        } finally {
            if (connection instanceof HttpURLConnection) ((HttpURLConnection) connection).disconnect();
        }
    }

    private static long metadataDuration(String uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (uri.contains("://") && !uri.startsWith("file:")) {
                retriever.setDataSource(uri, new HashMap<>());
            } else {
                retriever.setDataSource(uri.startsWith("file:") ? new File(URI.create(uri)).getPath() : uri);
            }
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? -1 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
