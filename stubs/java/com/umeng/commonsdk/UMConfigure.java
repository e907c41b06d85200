// Stand-in for Umeng's com.umeng.commonsdk.UMConfigure (the served jar fails JVM verification): keeps the
// app key and channel locally; nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static String appKey;
    private static String channel;
    private static boolean initialized;

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    /**
     * Only sets a flag, where Umeng's init starts the SDK.
     */
    public static void init(Context context, int deviceType, String pushSecret) {
        initialized = true;
    }
}
