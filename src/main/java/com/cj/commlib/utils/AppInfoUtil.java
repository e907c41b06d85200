/*
 * Joins ChannelConfig.CHANNEL and the ITEM_CHANNEL meta-data with an underscore. If the meta-data
 * value is missing, the string ends with the underscore.
 */
package com.cj.commlib.utils;

import android.app.Application;

import config.ChannelConfig;

/**
 * App info string "channel_item": the build's channel and the ITEM_CHANNEL item of the manifest.
 */
public class AppInfoUtil {

    public static String getAppInfo(Application application) {
        return ChannelConfig.CHANNEL + "_" + ChannelUtil.getChannelName(application, "ITEM_CHANNEL");
    }
}
