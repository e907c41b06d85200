/*
 * Routes log lines through one static delegate, so an app can redirect UI logging once for every
 * caller. The delegate is read on each call, so setting or clearing it takes effect at once. The
 * shorter d overloads all pass through d(String, String), which makes the routing choice.
 */
package com.cj.commlib.utils;

import android.util.Log;

/**
 * Debug log of the UI. Lines go to the delegate the app sets, or to android.util.Log while none is
 * set.
 */
public class SgUILog {
    public static final String TAG = "SgUILog";

    public interface SgUILogDelegate {
        void d(String tag, String text, Object... args);

        void e(String tag, String text, Object... args);

        void w(String tag, String text, Object... args);

        void i(String tag, String text, Object... args);

        void printErrStackTrace(String tag, Throwable tr, String text, Object... args);
    }

    /**
     * Null means the android.util.Log fallback is used.
     */
    private static SgUILogDelegate delegate;

    public static void setDelegete(SgUILogDelegate logDelegate) {
        delegate = logDelegate;
    }

    public static void d(String text) {
        d(TAG, text);
    }

    public static void d(String tag, int value) {
        d(tag, String.valueOf(value));
    }

    public static void d(String tag, String text) {
        if (delegate != null) {
            // No format arguments are passed, so the delegate gets the text unchanged.
            delegate.d(tag, text);
        } else {
            // String.valueOf turns a null text into "null", because Log does not accept a null
            // message.
            Log.d(tag, String.valueOf(text));
        }
    }

    public static void e(String tag, String text) {
        if (delegate != null) {
            delegate.e(tag, text);
        } else {
            Log.e(tag, String.valueOf(text));
        }
    }
}
