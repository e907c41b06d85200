/*
 * Streams a response body into a file while posting progress updates to the main thread.
 */
package httpcallback;

import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import db.HttpClientHolder;

import okhttp3.Response;

/**
 * Callback that writes the response body to destFileDir/destFileName and reports the share written
 * so far (0 to 1) through inProgress on the main thread; onResponse gets the file.
 */
public abstract class ProgressCallback extends Callback<File> {
    public final String destFileDir;
    public final String destFileName;

    public ProgressCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /**
     * Does nothing by default and is overridden to show progress. Example: 512 of 2048 bytes gives
     * 0.25.
     */
    public void inProgress(float progress, long total, int id) {
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            // If the directory can't be made, opening the output stream throws and RequestCall
            // turns that into onError.
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        // Can be -1 when the server sends no length; inProgress still receives that value as
        // total.
        final long total = response.body().contentLength();
        long sum = 0;
        // Reads 2 KB at a time and posts one progress update per chunk, so a 1 MB body gives about
        // 512 main-thread posts.
        byte[] buffer = new byte[2048];
        try (InputStream is = response.body().byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
            int len;
            while ((len = is.read(buffer)) != -1) {
                sum += len;
                fos.write(buffer, 0, len);
                // Copied into a final local so each posted Runnable reports the count at its own
                // chunk, not the running total.
                final long finalSum = sum;
                HttpClientHolder.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        inProgress(finalSum * 1.0f / total, total, id);
                    }
                });
            }
            // The try-with-resources closes both streams even when a read or write fails, leaving
            // the partly written file in place.
            fos.flush();
        }
        return file;
    }
}
