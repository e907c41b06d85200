/*
 * Process-wide static flags, a counter and an optional id list, read and written with no
 * synchronization.
 */
package com.zj.ada.ads;

import java.util.List;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.Nullable;

public final class GlobalFlags {
    @JvmField
    public static boolean debugEnabled;

    @Nullable
    public static List<Integer> cachedIds;
    public static boolean initialized;
    public static int count;
    public static boolean paused;
}
