/*
 * Reads the ITEM_CHANNEL entry from the application's manifest meta-data into a shared static
 * field and answers channel checks against it. Call initChannel once before any is* method; until
 * then mChannel stays null and every check returns false.
 */
package com.lib.comm.constant;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class CommonConstants {
    /**
     * Stays null if the package lookup fails, the meta-data bundle is absent, or the key is
     * missing.
     */
    public static String mChannel = null;

    public static void initChannel(Application application){
        ApplicationInfo applicationInfo = null;
        try {
            // GET_META_DATA is needed, otherwise metaData is null and the channel is never read.
            applicationInfo = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (applicationInfo != null && applicationInfo.metaData != null) {
            mChannel=applicationInfo.metaData.getString("ITEM_CHANNEL");
        }
    }

    public static boolean isYT(){
        // Each check is a case-sensitive substring match, so a channel such as "yt_store" passes
        // here; an empty or null channel always fails.
        return (!TextUtils.isEmpty(mChannel) && mChannel.contains("yt"));
    }

    public static boolean isXiaoMi(){
        return (!TextUtils.isEmpty(mChannel) && mChannel.contains("xiaomi"));
    }

    public static boolean isHuaWei(){
        return (!TextUtils.isEmpty(mChannel) && mChannel.contains("huawei"));
    }

    public static boolean isOppo(){
        return (!TextUtils.isEmpty(mChannel) && mChannel.contains("oppo"));
    }

    public static boolean isYinYongBao(){
        return (!TextUtils.isEmpty(mChannel) && mChannel.contains("yingyongbao"));
    }

    public static boolean isMeiZu(){
        return (!TextUtils.isEmpty(mChannel) && mChannel.contains("meizu"));
    }

    public static boolean isBaiDu(){
        return (!TextUtils.isEmpty(mChannel) && mChannel.contains("baidu"));
    }

    public static boolean is360(){
        return (!TextUtils.isEmpty(mChannel) && mChannel.contains("360"));
    }

    public static boolean isUC(){
        // Unlike the other checks, this one compares uppercase letters, so a lowercase "uc"
        // channel does not match.
        return (!TextUtils.isEmpty(mChannel) && mChannel.contains("UC"));
    }
}
