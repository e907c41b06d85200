/*
 * Describes the installed APK for a version check. Project and item are read from AppState's
 * device info when the object is constructed. Project name, store, node code and version code are
 * filled in by the caller through setters.
 */
package com.dr.iptv.msg.req.apk;

import account.AppState;

public class ApkVersionRequest {
    //.net上的项目编码
    private String project= AppState.getInstance().getDeviceInfo().getProject();
    //对应apk包中的项目名称
    private String projectName;
    //对应apk包中的项目分支
    private String item = AppState.getInstance().getDeviceInfo().getItem();
    //apk包中的店编码(有就传，没有就不传)
    private String store;
    //终端x86:0,arm:1
    private String nodeCode;
    //当前apk包的全局版本编号
    private int versionCode;

    public String getNodeCode() {
        return nodeCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getStore() {
        return store;
    }

    public int getVersionCode() {
        return versionCode;
    }

    /**
     * Replaces the item value read from AppState at construction; project has no setter, so it
     * keeps its construction-time value.
     */
    public void setItem(String item) {
        this.item = item;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
