// Stand-in for the app's backend (stubs/server): a small HTTP server on 127.0.0.1 that answers the
// app's ROP, UBP and gold calls (prefixes API_ROP/, API_UBP/, glodenapi/) from a catalog file and
// per-user state, and serves the placeholder images, media, APK and web page under files/ and the policy
// pages under h5/protocolH5.
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    /** Path prefixes the app puts before every endpoint; the same handler answers under each one. */
    static final String[] PREFIXES = {"API_ROP/", "API_UBP/", "glodenapi/"};
    /** Success code of the ROP/UBP/Retrofit envelope; the gold endpoints answer 0. */
    static final int CODE_SUCCESS = 10000000;
    static final int CODE_GOLD_SUCCESS = 0;
    static final int CODE_NOT_LOGGED_IN = 10001;
    static final int CODE_READDED = 20000001;
    static final int CODE_NO_RESOURCE = 20000002;
    static final int CODE_STORE_FULL = 20000006;
    static final int CODE_NO_PRODUCT = 10020003;
    static final int CODE_FAILED = 1;

    interface Endpoint {
        JsonObject handle(Call call);
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Boolean> goldEndpoints = new HashMap<>();
    final Catalog catalog;
    final Accounts accounts;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        catalog = new Catalog(baseUrl());
        accounts = new Accounts(catalog);
        new ContentApi(this, catalog, accounts);
        new GoldApi(this, catalog, accounts);
        server.createContext("/", this::exchange);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
    }

    /** Starts the stand-in on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer backend = new BackendServer(port);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base of every URL the stand-in serves, e.g. http://127.0.0.1:25603/ (append API_ROP/ and so on). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code "sent" to this phone number (also written to the log), or null. */
    public String smsCode(String phone) {
        return accounts.smsCode(phone);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 25603;
        BackendServer backend = start(port);
        log("backend stand-in listening on " + backend.baseUrl()
                + " (API_ROP/, API_UBP/, glodenapi/, files/)");
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
        System.out.flush();
    }

    /** Registers an endpoint (path after the prefix); gold endpoints answer code 0 on success. */
    void on(String path, boolean gold, Endpoint endpoint) {
        endpoints.put(path, endpoint);
        goldEndpoints.put(path, gold);
    }

    private void exchange(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getRawPath();
            log(method + " " + exchange.getRequestURI());
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            if (path.startsWith("files/")) {
                serveFile(exchange, path, "HEAD".equals(method));
                return;
            }
            if (path.equals("h5/protocolH5")) {
                servePolicy(exchange, readParams(exchange).get("code"));
                return;
            }
            for (String prefix : PREFIXES) {
                if (path.startsWith(prefix)) {
                    path = path.substring(prefix.length());
                    break;
                }
            }
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                send(exchange, 404, Call.error(404, "no such endpoint: " + path), null);
                return;
            }
            Call call = new Call(this, path, goldEndpoints.get(path), readParams(exchange),
                    cookieSession(exchange.getRequestHeaders().get("Cookie")),
                    exchange.getRemoteAddress().getAddress().getHostAddress());
            JsonObject body;
            synchronized (accounts) {
                accounts.linkIds(call);
                body = endpoint.handle(call);
            }
            send(exchange, 200, body, call.setCookie);
        } catch (RuntimeException e) {
            log("error: " + e);
            send(exchange, 500, Call.error(500, String.valueOf(e)), null);
        } finally {
            exchange.close();
        }
    }

    private static String cookieSession(List<String> cookies) {
        if (cookies == null) {
            return null;
        }
        for (String header : cookies) {
            for (String part : header.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals("PHPSESSID") && !pair[1].isEmpty()) {
                    return pair[1];
                }
            }
        }
        return null;
    }

    /** Query parameters, then the body: JSON (ROP/UBP/Retrofit) or form-urlencoded (gold POST). */
    private static JsonObject readParams(HttpExchange exchange) throws IOException {
        JsonObject params = new JsonObject();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        String body = new String(bytes, StandardCharsets.UTF_8).trim();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (body.startsWith("{") || type.contains("json")) {
            if (!body.isEmpty()) {
                JsonElement json = JsonParser.parseString(body);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                        params.add(entry.getKey(), entry.getValue());
                    }
                }
            }
        } else {
            parseForm(body, params);
        }
        return params;
    }

    private static void parseForm(String form, JsonObject into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] kv = pair.split("=", 2);
            into.addProperty(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text; // the app sends gold GET values without URL-encoding
        }
    }

    private static void send(HttpExchange exchange, int status, JsonObject body, String cookie) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        if (cookie != null) {
            exchange.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + cookie + "; Path=/");
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serveFile(HttpExchange exchange, String path, boolean head) throws IOException {
        InputStream in = path.contains("..") ? null : BackendServer.class.getResourceAsStream("/backendstub/" + path);
        if (in == null) {
            byte[] text = ("not found: " + path).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, text.length);
            exchange.getResponseBody().write(text);
            return;
        }
        byte[] bytes;
        try (InputStream stream = in) {
            bytes = stream.readAllBytes();
        }
        exchange.getResponseHeaders().set("Content-Type", contentType(path));
        exchange.sendResponseHeaders(200, head ? -1 : bytes.length);
        if (!head) {
            exchange.getResponseBody().write(bytes);
        }
    }

    /** The policy pages the app opens, by the code it asks for. */
    private static final Map<String, String> POLICIES = Map.of("xqlyysxy_mb", "隐私政策",
            "xqlyhyxy_mb", "用户协议", "xqlyzdxfxy", "会员服务协议");

    /** h5/protocolH5?code=...: the policy of that code as a plain HTML page. */
    private static void servePolicy(HttpExchange exchange, JsonElement code) throws IOException {
        String title = code == null ? null : POLICIES.get(code.getAsString());
        // The page holds only the policy's title and code in one sentence, not the terms of a real
        // policy page. An unknown or missing code gives a 404 with a plain-text note.
        String html = title == null ? "no policy: " + code
                : "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + title + "（" + code.getAsString() + "）的条款。</p></body></html>";
        byte[] page = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html;charset=utf-8");
        exchange.sendResponseHeaders(title == null ? 404 : 200, page.length);
        exchange.getResponseBody().write(page);
    }

    private static final Map<String, String> TYPES = Map.of("png", "image/png", "m3u8", "application/vnd.apple.mpegurl",
            "ts", "video/mp2t", "mp3", "audio/mpeg", "mp4", "video/mp4", "apk", "application/vnd.android.package-archive",
            "html", "text/html;charset=utf-8");

    private static String contentType(String path) {
        return TYPES.getOrDefault(path.substring(path.lastIndexOf('.') + 1), "application/octet-stream");
    }

    /** One request: its parameters, its session and the envelope of its answer. */
    static class Call {
        final BackendServer server;
        final String path;
        final boolean gold;
        final JsonObject params;
        final String session;
        final String remoteIp;
        /** Member id of a valid PHPSESSID cookie, or null. */
        String member;
        /** A new session id to hand back in Set-Cookie, or null. */
        String setCookie;

        Call(BackendServer server, String path, boolean gold, JsonObject params, String session, String remoteIp) {
            this.server = server;
            this.path = path;
            this.gold = gold;
            this.params = params;
            this.session = session;
            this.remoteIp = remoteIp;
            this.member = server.accounts.memberOfSession(session);
        }

        String str(String name) {
            JsonElement value = params.get(name);
            if (value == null || value.isJsonNull()) {
                return null;
            }
            String text = value.isJsonPrimitive() ? value.getAsString() : value.toString();
            return text.isEmpty() ? null : text;
        }

        String str(String name, String orElse) {
            return str(name) != null ? str(name) : str(orElse);
        }

        int integer(String name, int fallback) {
            String value = str(name);
            if (value == null) {
                return fallback;
            }
            try {
                return (int) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** A JSON array, or a comma separated string, as a list of strings. */
        List<String> list(String name) {
            List<String> values = new ArrayList<>();
            JsonElement value = params.get(name);
            if (value != null && value.isJsonArray()) {
                for (JsonElement item : value.getAsJsonArray()) {
                    if (!item.isJsonNull()) values.add(item.getAsString());
                }
            } else if (str(name) != null) {
                for (String item : str(name).split(",")) {
                    if (!item.trim().isEmpty()) values.add(item.trim());
                }
            }
            return values;
        }

        /** Key of the per-user state: the session's member, else the member or user id in the body. */
        String userKey() {
            if (member != null) {
                return member;
            }
            String memberId = str("memberId");
            if (memberId != null && server.accounts.user(memberId) != null) {
                return memberId;
            }
            String userId = str("userId");
            return userId != null ? server.accounts.resolve(userId) : memberId;
        }

        JsonObject ok() {
            JsonObject body = new JsonObject();
            body.addProperty("code", gold ? CODE_GOLD_SUCCESS : CODE_SUCCESS);
            body.addProperty("msg", "成功");
            body.addProperty("text", "成功");
            if (str("streamNo") != null) {
                body.addProperty("streamNo", str("streamNo"));
            }
            return body;
        }

        JsonObject ok(String field, JsonElement value) {
            JsonObject body = ok();
            body.add(field, value);
            return body;
        }

        JsonObject fail(int code, String text) {
            return error(code, text);
        }

        static JsonObject error(int code, String text) {
            JsonObject body = new JsonObject();
            body.addProperty("code", code);
            body.addProperty("msg", text);
            body.addProperty("text", text);
            return body;
        }

        JsonObject notLoggedIn() {
            return fail(CODE_NOT_LOGGED_IN, "请先登录");
        }

        static JsonArray array(List<JsonObject> items) {
            JsonArray array = new JsonArray();
            items.forEach(array::add);
            return array;
        }
    }
}
