/*
 * Looks up the hidden static get(String, String) by reflection on every call and passes "" as the
 * default value.
 */
package util;

import java.lang.reflect.Method;

/**
 * Reads android.os.SystemProperties, which apps can only reach by reflection.
 */
public class SystemProperties {

    /**
     * Returns "" when the property is unset or cannot be read.
     */
    public static String get(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            // The first argument is null because the method is static; any class, method or access
            // failure ends in the catch.
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
