/*
 * Extends Response with a list of LoginInfoVo entries and an int logoutFlag. The flag defaults to
 * 0, so a response that never sets it reads as 0.
 */
package com.dr.iptv.msg.res;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.LoginInfoVo;

import java.util.List;

public class MemberLoginInfoResponse extends Response {
    private List<LoginInfoVo> loginInfos;
    private int logoutFlag;

    public MemberLoginInfoResponse() {
    }

    public List<LoginInfoVo> getLoginInfos() {
        return this.loginInfos;
    }

    public int getLogoutFlag() {
        return this.logoutFlag;
    }

    public void setLoginInfos(List<LoginInfoVo> list) {
        this.loginInfos = list;
    }

    public void setLogoutFlag(int logoutFlag) {
        this.logoutFlag = logoutFlag;
    }
}
