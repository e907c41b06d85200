/*
 * Takes the current user's id and the device's item and project from AppState at construction,
 * with returnUrl fixed to "android".
 */
package com.dr.iptv.msg.req.user.init;

import account.AppState;

public class MemberLoginRequest {
    private String item = AppState.getInstance().getDeviceInfo().getItem();
    private String project = AppState.getInstance().getDeviceInfo().getProject();
    public String returnUrl = "android";
    public String userId = AppState.getInstance().getUserInfo().getUserId();

    public MemberLoginRequest() {
    }
}
