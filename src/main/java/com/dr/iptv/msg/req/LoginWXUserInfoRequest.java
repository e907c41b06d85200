/*
 * Login request payload carrying the authorization code, activity code and source set by the
 * caller, with project and item copied from AppState at construction.
 */
package com.dr.iptv.msg.req;

import account.AppState;

public class LoginWXUserInfoRequest {

    private String project = AppState.getInstance().getDeviceInfo().getProject();

    private String item = AppState.getInstance().getDeviceInfo().getItem();

    //活动参数
    private String actCode;
    //授权成功后,返回的code码
    private String code;
    //来源
    private String source;


    //是否需要整合新的member_id
    private boolean needMemberId =true;

    public String getActCode() {
        return actCode;
    }

    public String getCode() {
        return code;
    }

    public String getSource() {
        return source;
    }

    public void setActCode(String actCode) {
        this.actCode = actCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
