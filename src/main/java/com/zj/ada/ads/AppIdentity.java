/*
 * Mutable app identity strings shared through one eagerly created, reassignable static INSTANCE.
 */
package com.zj.ada.ads;

public class AppIdentity {
    public String appId;
    public String channel;
    public String appName;
    public String packageName;
    public String versionName;

    public AppIdentity() {
    }

    public static AppIdentity INSTANCE = new AppIdentity();

}
