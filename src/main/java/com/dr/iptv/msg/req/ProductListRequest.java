/*
 * Product list request payload whose project, province and platform are read from AppState's
 * device info at construction; only project can be replaced afterwards.
 */
package com.dr.iptv.msg.req;

import account.AppState;

public class ProductListRequest {
    //项目代码
    private String project = AppState.getInstance().getDeviceInfo().getProject();
    private String province =AppState.getInstance().getDeviceInfo().getProvince();

    private int platform = AppState.getInstance().getDeviceInfo().getPlatform();

    public void setProject(String project) {
        this.project = project;
    }
}
