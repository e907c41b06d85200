// Stand-in for Volcengine's com.bytedance.applog.AppLog (vendor SDK, not on Maven Central): keeps the user
// id locally; nothing is reported outside.
package com.bytedance.applog;

public class AppLog {
    private static String userUniqueId;

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
    }
}
