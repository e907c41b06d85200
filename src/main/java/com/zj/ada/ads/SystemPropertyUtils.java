/*
 * Reads an Android system property through reflection on the hidden android.os.SystemProperties
 * class.
 */
package com.zj.ada.ads;

import java.lang.reflect.Method;

public final class SystemPropertyUtils {

    public static String getSystemProperty(String key, String defaultValue) {
        String value = null;

        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method method = clz.getMethod("get", String.class, String.class);
            Object invoke = method.invoke(clz, key, defaultValue);
            value = (String) invoke;
        } catch (Throwable e) {
            e.toString();
        }
        // Any reflection failure or null result returns an empty string rather than defaultValue.
        return value == null ? "" : value;
    }

}
