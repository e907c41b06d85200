/*
 * Logout request payload: user id, project and item are copied from AppState when the object is
 * constructed, and the caller supplies only userLogId through its setter.
 */
package com.dr.iptv.msg.req;

import account.AppState;

public class AddUserLogoutRequest {

    private String userId = AppState.getInstance().getUserInfo().getUserId();
    private String userLogId;
    private String project = AppState.getInstance().getDeviceInfo().getProject();
    private String item = AppState.getInstance().getDeviceInfo().getItem();

    public String getUserLogId() {
        return userLogId;
    }

    public void setUserLogId(String userLogId) {
        this.userLogId = userLogId;
    }
}
