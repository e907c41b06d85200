// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.Debuger (not served by Maven Central):
// turns on the player's log lines (android.util.Log, tag "GSYVideoPlayer").
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    private static boolean enabled;

    public static void enable() {
        enabled = true;
    }

    public static void printfLog(String message) {
        if (enabled) Log.i("GSYVideoPlayer", message);
    }
}
