/*
 * Holds a request to mark one resource as liked by the current user. nodeCode, userId, project and
 * item are filled from AppState when the object is built, so only resCode normally needs setting;
 * resType starts at 1.
 */
package com.dr.iptv.msg.req.user;

import account.AppState;

public class AddUserLikedRequest {
    public String nodeCode = AppState.getInstance().getDeviceInfo().getNodeCode();
    public String resCode;
    public int resType = 1;
    /**
     * Captured once at construction; project and item have no accessors here, so later AppState
     * changes never reach this object.
     */
    private String project = AppState.getInstance().getDeviceInfo().getProject();
    public String userId = AppState.getInstance().getUserInfo().getUserId();
    private String item = AppState.getInstance().getDeviceInfo().getItem();

    public String getNodeCode() {
        return this.nodeCode;
    }

    public String getResCode() {
        return this.resCode;
    }

    public int getResType() {
        return this.resType;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
