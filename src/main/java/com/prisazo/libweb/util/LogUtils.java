/*
 * Thin wrappers over android.util.Log that log a null message as the text "null".
 */
package com.prisazo.libweb.util;

import android.util.Log;

public class LogUtils {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Exception e) {
        Log.e(tag, String.valueOf(msg), e);
    }
}
