// Stand-in for lib_screen's com.yanbo.lib_screen.utils.FormatUtils (the DLNA cast module, not served by
// Maven Central): format(ms) is the DLNA time text "HH:MM:SS".
package com.yanbo.lib_screen.utils;

import java.util.Locale;

public class FormatUtils {
    public static String format(long ms) {
        long seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
