/*
 * Extends Response with one extra string, userLogId, which stays null until set.
 */
package com.dr.iptv.msg.res;

import com.dr.iptv.msg.res.base.Response;

public class AddUserLoginResponse extends Response {
    private String userLogId;

    public AddUserLoginResponse() {
    }

    public String getUserLogId() {
        return this.userLogId;
    }

    public void setUserLogId(String userLogId) {
        this.userLogId = userLogId;
    }
}
