package com.zj.ada.ads;

import com.zj.ada.ys.ext.AdLogger;

public final class LogAppender {
    public static void appendAndLog(StringBuilder builder, String value) {
        // Logs the whole builder contents so far, not just the appended value.
        builder.append(value);
        AdLogger.log(builder.toString());
    }
}
