// Stand-in for M3U8Downloader's jaygoo.library.m3u8downloader.M3U8Downloader (not served by Maven Central).
// download(url) fetches the HLS playlist over HTTP (the first variant of a master playlist), then each
// segment and key into <saveDir>/<md5 of url>/ (0.ts, 1.ts, ..., key.key; segments already saved are
// kept), and at the end writes local.m3u8 there with the URIs pointing at the saved files. One task runs
// at a time on a background thread, others wait (onDownloadPending). Every event reaches the listener on
// the main Looper: prepare, an item and a progress per saved file, then success, or an error when the
// playlist or a file can't be fetched.
package jaygoo.library.m3u8downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jaygoo.library.m3u8downloader.bean.M3U8Task;
import jaygoo.library.m3u8downloader.utils.M3U8Log;

public class M3U8Downloader {
    private static final String LOCAL_PLAYLIST = "local.m3u8";
    private static final Pattern KEY_URI = Pattern.compile("URI=\"([^\"]+)\"");
    private static M3U8Downloader instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Deque<M3U8Task> waiting = new ArrayDeque<>();
    private M3U8Task current;
    private volatile boolean cancelCurrent;
    private OnM3U8DownloadListener listener;

    public static synchronized M3U8Downloader getInstance() {
        if (instance == null) instance = new M3U8Downloader();
        return instance;
    }

    public void setOnM3U8DownloadListener(OnM3U8DownloadListener listener) {
        this.listener = listener;
    }

    public synchronized void download(String url) {
        if (url == null || isCurrentTask(url)) return;
        for (M3U8Task task : waiting) if (task.getUrl().equals(url)) return;
        M3U8Task task = new M3U8Task(url);
        if (current != null) {
            task.setState(M3U8Task.PENDING);
            waiting.add(task);
            send(l -> l.onDownloadPending(task));
            return;
        }
        start(task);
    }

    private synchronized void start(M3U8Task task) {
        current = task;
        cancelCurrent = false;
        task.setState(M3U8Task.PREPARE);
        send(l -> l.onDownloadPrepare(task));
        worker.execute(() -> run(task));
    }

    public synchronized boolean isCurrentTask(String url) {
        return current != null && current.getUrl().equals(url);
    }

    /** Path of the playlist that download(url) writes. */
    public String getM3U8Path(String url) {
        return new File(dirOf(url), LOCAL_PLAYLIST).getPath();
    }

    public void cancelAndDelete(String url, OnDeleteTaskListener deleteListener) {
        if (deleteListener != null) post(deleteListener::onStart);
        synchronized (this) {
            waiting.removeIf(task -> task.getUrl().equals(url));
            if (isCurrentTask(url)) cancelCurrent = true;
        }
        // Queued behind the running task, which stops at its next file once cancelled.
        worker.execute(() -> {
            try {
                boolean deleted = M3U8DownloaderConfig.isDeleteTsFiles()
                        ? delete(dirOf(url)) : delete(new File(dirOf(url), LOCAL_PLAYLIST));
                if (deleteListener != null) post(deleted ? deleteListener::onSuccess : deleteListener::onFail);
            } catch (RuntimeException e) {
                if (deleteListener != null) post(() -> deleteListener.onError(e));
            }
        });
    }

    private void run(M3U8Task task) {
        try {
            download(task);
            task.setState(M3U8Task.SUCCESS);
            task.setProgress(1f);
            send(l -> l.onDownloadSuccess(task));
        } catch (CancellationException e) {
            task.setState(M3U8Task.PAUSE);
            send(l -> l.onDownloadPause(task));
        } catch (Exception e) {
            M3U8Log.d("download error " + task.getUrl() + " " + e);
            task.setState(M3U8Task.ERROR);
            send(l -> l.onDownloadError(task, e));
        } finally {
            synchronized (this) {
                if (current == task) current = null;
                M3U8Task next = waiting.poll();
                if (next != null) start(next);
            }
        }
    }

    private void download(M3U8Task task) throws IOException {
        URL playlistUrl = new URL(task.getUrl());
        String playlist = new String(fetch(playlistUrl), StandardCharsets.UTF_8);
        if (playlist.contains("#EXT-X-STREAM-INF")) {
            playlistUrl = new URL(playlistUrl, firstUri(playlist.substring(playlist.indexOf("#EXT-X-STREAM-INF"))));
            playlist = new String(fetch(playlistUrl), StandardCharsets.UTF_8);
        }
        if (!playlist.trim().startsWith("#EXTM3U")) throw new IOException("not an m3u8 playlist: " + task.getUrl());
        String[] lines = playlist.split("\r?\n");
        int total = 0;
        for (String line : lines) if (isUri(line) || line.startsWith("#EXT-X-KEY")) total++;
        File dir = dirOf(task.getUrl());
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("can't make " + dir);
        task.setState(M3U8Task.DOWNLOADING);
        StringBuilder local = new StringBuilder();
        long saved = 0;
        long startedAt = System.currentTimeMillis();
        int done = 0;
        int segment = 0;
        for (String line : lines) {
            String name = null;
            String remote = null;
            if (line.startsWith("#EXT-X-KEY")) {
                Matcher matcher = KEY_URI.matcher(line);
                if (matcher.find()) {
                    remote = matcher.group(1);
                    name = "key" + done + ".key";
                    line = line.substring(0, matcher.start(1)) + name + line.substring(matcher.end(1));
                }
            } else if (isUri(line)) {
                remote = line.trim();
                name = (segment++) + ".ts";
                line = name;
            }
            local.append(line).append('\n');
            if (name == null) continue;
            if (cancelCurrent) throw new CancellationException();
            File file = new File(dir, name);
            if (!file.isFile() || file.length() == 0) save(new URL(playlistUrl, remote), file);
            long size = file.length();
            saved += size;
            done++;
            long seconds = Math.max(1, (System.currentTimeMillis() - startedAt) / 1000);
            task.setTotalSize(saved);
            task.setSpeed(saved / seconds);
            task.setProgress(done / (float) total);
            final int totalTs = total;
            final int curTs = done;
            send(l -> l.onDownloadItem(task, size, totalTs, curTs));
            send(l -> l.onDownloadProgress(task));
        }
        try (OutputStream out = new FileOutputStream(new File(dir, LOCAL_PLAYLIST))) {
            out.write(local.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static boolean isUri(String line) {
        return !line.trim().isEmpty() && !line.startsWith("#");
    }

    private static String firstUri(String text) throws IOException {
        for (String line : text.split("\r?\n")) if (isUri(line)) return line.trim();
        throw new IOException("master playlist without a variant");
    }

    private static URLConnection open(URL url) throws IOException {
        URLConnection connection = url.openConnection();
        connection.setConnectTimeout(M3U8DownloaderConfig.get().connTimeout);
        connection.setReadTimeout(M3U8DownloaderConfig.get().readTimeout);
        if (connection instanceof HttpURLConnection) {
            int code = ((HttpURLConnection) connection).getResponseCode();
            if (code >= 400) throw new IOException("HTTP " + code + " for " + url);
        }
        return connection;
    }

    private static byte[] fetch(URL url) throws IOException {
        try (InputStream in = open(url).getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toByteArray();
        }
    }

    private static void save(URL url, File file) throws IOException {
        File part = new File(file.getPath() + ".part");
        try (InputStream in = open(url).getInputStream(); OutputStream out = new FileOutputStream(part)) {
            copy(in, out);
        }
        if (!part.renameTo(file)) throw new IOException("can't save " + file);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[16 * 1024];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
    }

    private static File dirOf(String url) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return new File(M3U8DownloaderConfig.getSaveDir(), hex.toString());
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        return !file.exists() || file.delete();
    }

    private void post(Runnable runnable) {
        main.post(runnable);
    }

    private void send(Event event) {
        main.post(() -> {
            OnM3U8DownloadListener l = listener;
            if (l != null) event.send(l);
        });
    }

    private interface Event {
        void send(OnM3U8DownloadListener listener);
    }
}
