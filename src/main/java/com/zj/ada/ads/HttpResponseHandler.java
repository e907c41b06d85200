/*
 * Base class for HTTP response callbacks. processResponse reads an HttpURLConnection on the
 * caller's thread, and each send method posts its matching hook to a Handler bound to the main
 * looper. Subclasses implement onSuccess and onFailure, and may override onStart, onFinish and
 * onProgress, knowing these run on the main thread. Successful bodies are read under a 10 MB cap
 * and gunzipped when the first Content-Encoding value contains gzip. Exceptions thrown while
 * posting are logged, not rethrown.
 */
package com.zj.ada.ads;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public abstract class HttpResponseHandler {
    private static final long MAX_RESPONSE_SIZE = 10 * 1024 * 1024L; // 10 MB
    /**
     * Bound to the main looper at construction, so an instance may be created on any thread.
     */
    public final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public void onStart() {

    }

    public void onFinish() {

    }

    public void onProgress(long current, long total) {

    }

    public abstract void onSuccess(byte[] bytes);

    public abstract void onFailure(Throwable throwable);

    /**
     * Only 2xx statuses reach onSuccess; other statuses post onFailure with the code. An exception
     * here, including the size cap or a bad gzip stream, is logged and posts onFailure with the
     * exception.
     */
    public void processResponse(HttpURLConnection conn) {
        InputStream is = null;
        try {
            int status = conn.getResponseCode();
            Map<String, List<String>> headers = conn.getHeaderFields();
            List<String> list = headers.get("Content-Encoding");
            // Empty by default, so the gzip check below is false when the header is absent.
            String encoding = "";
            if (list != null && !list.isEmpty()) {
                encoding = list.get(0);
            }
            // Used only in the size-limit error message; getContentLength gives -1 when the length
            // is unknown.
            long contentLength = conn.getContentLength();
            if (status >= 200 && status < 300) {
                is = conn.getInputStream();
                // The size cap applies to the bytes as received, which is the compressed size when
                // gzip is used, before decompression.
                byte[] bytes = readFrom(is, contentLength);
                if (encoding.toLowerCase().contains("gzip")) {
                    ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
                    GZIPInputStream gis = new GZIPInputStream(bis);
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int n;
                    while ((n = gis.read(buffer)) != -1) {
                        bos.write(buffer, 0, n);
                    }
                    bytes = bos.toByteArray();
                }
                sendSuccessMessage(bytes);
            } else {
                // Non-2xx bodies are not read; onFailure gets only text such as "responseCode is
                // 404".
                sendFailureMessage(new Throwable("responseCode is " + status));
            }
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
            sendFailureMessage(e);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns an empty array for a null stream. The running total is checked after every read, so
     * the exception fires on the chunk that pushes it past 10,485,760 bytes, and a body of exactly
     * that size is accepted.
     */
    public byte[] readFrom(InputStream inputStream, long contentLength) throws IOException {
        if (inputStream == null) return new byte[0];
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[2048];
            long total = 0;
            int len;
            while ((len = inputStream.read(buffer, 0, buffer.length)) != -1) {
                total += len;
                if (total > MAX_RESPONSE_SIZE) {
                    throw new IOException("Response too large: " + total + " bytes (limit " + MAX_RESPONSE_SIZE + ", contentLength " + contentLength + ")");
                }
                baos.write(buffer, 0, len);
            }
            return baos.toByteArray();
        }
    }
    /**
     * The error is captured in the posted lambda, so onFailure sees it later on the main thread.
     */
    public final void sendFailureMessage(Throwable error) {
        try {
            mMainHandler.post(() -> onFailure(error));
        } catch (Throwable throwable) {
            LogUtils2.logErrorToAll(throwable);
        }
    }

    public final void sendFinishMessage() {
        try {
            mMainHandler.post(this::onFinish);
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
        }
    }

    public void sendProgressMessage(long current, long total) {
        try {
            mMainHandler.post(() -> onProgress(current, total));
        } catch (Throwable throwable) {
            LogUtils2.logErrorToAll(throwable);
        }
    }

    public final void sendStartMessage() {
        try {
            mMainHandler.post(this::onStart);
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
        }
    }

    public void sendSuccessMessage(byte[] bytes) {
        try {
            mMainHandler.post(() -> onSuccess(bytes));
        } catch (Throwable throwable) {
            LogUtils2.logErrorToAll(throwable);
        }
    }
}
