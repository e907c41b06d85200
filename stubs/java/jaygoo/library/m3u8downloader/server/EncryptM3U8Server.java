// Stand-in for M3U8Downloader's jaygoo.library.m3u8downloader.server.EncryptM3U8Server (not served by
// Maven Central): a small HTTP server on 127.0.0.1 (a free port) that serves the downloader's save dir,
// so a player can play a saved playlist. execute() starts it; createLocalHttpUrl(path of a saved file)
// gives that file's URL. Files outside the save dir are answered 404. The stand-in's saved files are
// plain (nothing is encrypted), so they are served as they are.
package jaygoo.library.m3u8downloader.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import jaygoo.library.m3u8downloader.M3U8DownloaderConfig;

public class EncryptM3U8Server {
    private ServerSocket serverSocket;

    public synchronized void execute() {
        if (serverSocket != null && !serverSocket.isClosed()) return;
        try {
            serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException("can't start the local m3u8 server", e);
        }
        ServerSocket server = serverSocket;
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    new Thread(() -> answer(socket), "EncryptM3U8Server-conn").start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "EncryptM3U8Server");
        thread.setDaemon(true);
        thread.start();
    }

    public String createLocalHttpUrl(String filePath) {
        int port = serverSocket == null ? -1 : serverSocket.getLocalPort();
        return "http://127.0.0.1:" + port + (filePath.startsWith("/") ? "" : "/") + filePath;
    }

    private static void answer(Socket socket) {
        try (Socket s = socket) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String request = reader.readLine();
            String header;
            do {
                header = reader.readLine();
            } while (header != null && !header.isEmpty());
            OutputStream out = s.getOutputStream();
            String[] parts = request == null ? new String[0] : request.split(" ");
            File file = parts.length >= 2 ? file(parts[1]) : null;
            if (file == null) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            String type = file.getName().endsWith(".m3u8") ? "application/vnd.apple.mpegurl"
                    : file.getName().endsWith(".ts") ? "video/mp2t" : "application/octet-stream";
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + file.length()
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            if (!"HEAD".equals(parts[0])) {
                try (InputStream in = new FileInputStream(file)) {
                    byte[] buffer = new byte[16 * 1024];
                    int n;
                    while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                }
            }
            out.flush();
        } catch (IOException ignored) {
            // the player went away
        }
    }

    /** The saved file a request path names, or null when it is not a file of the save dir. */
    private static File file(String path) throws IOException {
        int query = path.indexOf('?');
        File file = new File(URLDecoder.decode(query < 0 ? path : path.substring(0, query), "UTF-8")).getCanonicalFile();
        String root = new File(M3U8DownloaderConfig.getSaveDir()).getCanonicalPath() + File.separator;
        return file.isFile() && file.getPath().startsWith(root) ? file : null;
    }
}
