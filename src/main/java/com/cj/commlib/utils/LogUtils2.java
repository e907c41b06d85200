/*
 * Thin static wrappers over android.util.Log. Each method forwards to one Log level, and
 * String.valueOf turns a null message into the text "null" instead of passing null on. log and
 * debug both write at debug level, logMessage and logTagged at info level.
 */
package com.cj.commlib.utils;

import android.util.Log;

/**
 * Debug log helpers; the one-argument forms log under the tag "LogUtils2".
 */
public class LogUtils2 {
    public static final String TAG = "LogUtils2";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void logMessage(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void logTagged(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void print(String message) {
        // Skips Log and writes to standard output, which Android sends to logcat under its own tag
        // rather than TAG.
        System.out.println(message);
    }
}
