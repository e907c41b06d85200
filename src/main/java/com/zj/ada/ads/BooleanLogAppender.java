package com.zj.ada.ads;

import com.zj.ada.ys.ext.AdLogger;

public final class BooleanLogAppender {
    public static void appendAndLog(StringBuilder builder, boolean value) {
        // Logs the whole builder contents so far, not just the appended value.
        builder.append(value);
        AdLogger.log(builder.toString());
    }
}
