package config;

/**
 * The one setting for the backend: every host and base the app calls comes from here.
 *
 * The setting is the system property {@code backend.url} (the server root, e.g.
 * {@code http://127.0.0.1:25603/}), read on every call, so it can be set before or after start-up.
 * Without it the hosts the code names are kept: the OkHttp root {@code http://fly.northwind.example:25603/},
 * the image base {@code http://images.example/HD/}, the APK prefix {@code http://203.0.113.10:25603/} and the
 * policy pages' root {@code http://wechat.app.example/}.
 *
 * Prefixes under the root (the Retrofit bases need the trailing "/"):
 * HOST_ROP (4) → API_ROP/: its paths (tag/res/list, play/get/playurl, user/store/*, log/unite/log) are
 * the ones ApiRequestHelper sends to API_ROP/.
 * HOST_FILE (3) → API_UBP/: it carries the user, login, order and pay calls, and send/login/code
 * (one of them) goes to API_UBP/ in ApiRequestHelper.
 * HOST_UBP (5) → glodenapi/: despite the name it carries only gold calls (gold/lottery-config, the
 * treasure boxes, GoldService), which ApiRequestHelper sends to glodenapi/.
 * HOST_HD (6) → the host whose HD/ holds the images (getHdHost).
 */
public class HostConfig {

    public static final String PROPERTY = "backend.url";

    public static final String DEFAULT_ROOT = "http://fly.northwind.example:25603/";

    public static final String DEFAULT_IMAGE_BASE = "http://images.example/HD/";

    public static final String DEFAULT_APK_BASE = "http://203.0.113.10:25603/";

    public static final String DEFAULT_H5_BASE = "http://wechat.app.example/";

    public static boolean debug;

    public static final HostConfig INSTANCE = new HostConfig();

    public static HostConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The configured server root ending in "/", or null when the property is not set.
     */
    public static String configuredRoot() {
        String url = System.getProperty(PROPERTY);
        if (url == null || url.trim().isEmpty()) {
            return null;
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }

    public static String getRoot() {
        String root = configuredRoot();
        return root == null ? DEFAULT_ROOT : root;
    }

    public String getFileHost() {
        return getRoot() + "API_UBP/";
    }

    public String getRopHost() {
        return getRoot() + "API_ROP/";
    }

    public String getUbpHost() {
        return getRoot() + "glodenapi/";
    }

    /**
     * Base put before relative image paths; the server serves them under HD/ of its root.
     */
    public static String getImageBase() {
        String root = configuredRoot();
        return root == null ? DEFAULT_IMAGE_BASE : root + "HD/";
    }

    /**
     * Host of the images (HOST_HD, 6): the image base without its "HD/".
     */
    public String getHdHost() {
        String base = getImageBase();
        return base.substring(0, base.length() - "HD/".length());
    }

    /**
     * Prefix put before a relative APK path.
     */
    public static String getApkBase() {
        String root = configuredRoot();
        return root == null ? DEFAULT_APK_BASE : root;
    }

    /**
     * Root put before the policy pages' path (h5/protocolH5?code=...).
     */
    public static String getH5Base() {
        String root = configuredRoot();
        return root == null ? DEFAULT_H5_BASE : root;
    }
}
