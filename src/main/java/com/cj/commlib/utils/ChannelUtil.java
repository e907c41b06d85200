/*
 * Looks up a string meta-data entry in the app's own manifest through PackageManager, and returns
 * an empty string instead of null on any miss.
 */
package com.cj.commlib.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the channel meta-data of the manifest.
 */
public class ChannelUtil {

    /**
     * The manifest meta-data value under metaKey, or "" when there is none.
     */
    public static String getChannelName(Application application, String metaKey) {
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // getString gives null for a missing key or a value that is not a string; both
                // become "".
                String value = info.metaData.getString(metaKey);
                return value == null ? "" : value;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup is only printed, and the caller gets "".
            e.printStackTrace();
        }
        return "";
    }
}
