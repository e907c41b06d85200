/*
 * Member statistics request payload. Project is read from AppState, but memberId stays null until
 * setMemberId is called.
 */
package com.dr.iptv.msg.req;

import account.AppState;

public class StatMemberRequest {

    //String， 用户id
    private String memberId;
    //String， 项目编码
    private String project = AppState.getInstance().getDeviceInfo().getProject();

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
