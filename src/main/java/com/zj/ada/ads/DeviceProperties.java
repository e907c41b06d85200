package com.zj.ada.ads;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

public class DeviceProperties {
    /**
     * Lower-cased once at class load, so the contains checks below match any casing.
     */
    public static final String manufacturer = Build.MANUFACTURER.toLowerCase();

    static {
        Build.FINGERPRINT.toLowerCase();
        Build.MODEL.toLowerCase();
    }

    public static final String display = Build.DISPLAY;

    // Tries getprop first, then /system/build.prop, then SystemProperties via reflection below API 28.
    public static String getSystemProperty(String str) {
        String str2 = null;
        BufferedReader bufferedReader = null;
        try {
            Process exec = Runtime.getRuntime().exec("getprop " + str);
            bufferedReader = new BufferedReader(new InputStreamReader(exec.getInputStream()), 1024);
            String line = bufferedReader.readLine();
            bufferedReader.close();
            str2 = line;
        } catch (IOException e) {
            Logger2.logError("RomUtils", "Unable to read sysprop " + str, e);
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e3) {
                    Logger2.logError("RomUtils", "Exception while closing InputStream", e3);
                }
            }
        }
        // An empty or null getprop line falls through to build.prop.
        if (!TextUtils.isEmpty(str2)) {
            return str2;
        }
        Properties properties = new Properties();
        try {
            properties.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
            // A missing key yields "", which moves on to the reflection step.
            str2 = properties.getProperty(str, "");
        } catch (Exception unused) {
            str2 = "";
        }
        if (!TextUtils.isEmpty(str2)) {
            return str2;
        }
        // Reflection is skipped on API 28 and up, so there the result can be "" when neither
        // earlier source has the key.
        if (Build.VERSION.SDK_INT < 28) {
            try {
                Class<?> cls = Class.forName("android.os.SystemProperties");
                str2 = (String) cls.getMethod("get", String.class, String.class).invoke(cls, str, "");
            } catch (Exception unused2) {
                str2 = "";
            }
        }
        return str2;
    }

    public static boolean isHonor() {
        // Substring match, so any manufacturer string containing "honor" counts.
        return !TextUtils.isEmpty(manufacturer) && manufacturer.contains("honor");
    }

    public static boolean isHuawei() {
        return !TextUtils.isEmpty(manufacturer) && manufacturer.contains("huawei");
    }
}
