/*
 * Thin wrappers over Android Log under the tag "Nimbus". Every method prints only when the static
 * debugEnabled is true, and it starts false.
 */
package com.zj.ada.ads;

import android.annotation.SuppressLint;
import android.util.Log;

@SuppressLint("LogUse")
public class Logger {

    public static boolean debugEnabled;

    public static void debug(String msg) {
        if (debugEnabled) {
            Log.d("Nimbus", msg);
        }
    }


    public static void warn(Throwable tr) {
        if (debugEnabled) {
            Log.w("Nimbus", "", tr);
        }
    }


    public static void error(String msg) {
        if (debugEnabled) {
            Log.e("Nimbus", msg);
        }
    }
}
