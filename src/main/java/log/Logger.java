/*
 * Static logging front: each level writes to the Android log and mirrors the line to a web page's
 * JavaScript console. The delegate is one static field, so a page that sets it replaces any
 * earlier page.
 */
package log;

import android.util.Log;

import org.json.JSONObject;

import app.bridge.EpgLogDelegate;

/**
 * The app's logger: every level writes the message under the given tag to the Android log, and,
 * while a web page has set its delegate (BaseWebActivity), to that page's console too.
 */
public final class Logger {

    private static EpgLogDelegate delegate;

    private Logger() {
    }

    public static void d(String tag, String msg) {
        // String.valueOf makes a null msg print as the text null.
        Log.d(tag, String.valueOf(msg));
        toPage(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
        toPage(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        toPage(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
        toPage(tag, msg);
    }

    /** Sends the log lines to this web page's console as well; null stops that. */
    public static void setDelegate(EpgLogDelegate epgLogDelegate) {
        delegate = epgLogDelegate;
    }

    private static void toPage(String tag, String msg) {
        // Copied to a local so that a setDelegate(null) between the check and the call cannot turn
        // into a null dereference.
        EpgLogDelegate page = delegate;
        if (page != null) {
            // JSONObject.quote escapes quotes and backslashes into a valid JavaScript string
            // literal; tag A and msg hi give console.log("A: hi").
            page.loadJavascript("console.log(" + JSONObject.quote(tag + ": " + msg) + ")");
        }
    }
}
