/*
 * Version record read through getters; mustUpdate is the only field that can also be changed after
 * the object is filled.
 */
package com.dr.iptv.msg.vo;

/**
 * One published APK version; mustUpdate can be forced by the client.
 */
public class ApkVersionVo {
    private int versionCode;
    private String versionName;
    private String apkDes;
    private String apkPath;
    private boolean mustUpdate;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getApkDes() {
        return apkDes;
    }

    public String getApkPath() {
        return apkPath;
    }

    public boolean isMustUpdate() {
        return mustUpdate;
    }

    /**
     * Replaces the value the object was filled with; later isMustUpdate calls return the new
     * value.
     */
    public void setMustUpdate(boolean mustUpdate) {
        this.mustUpdate = mustUpdate;
    }
}
