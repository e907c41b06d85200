/*
 * Extends Response with two ints, logoutFlag and storeNum. Both default to 0, so an unset value
 * reads the same as an explicit 0.
 */
package com.dr.iptv.msg.res;

import com.dr.iptv.msg.res.base.Response;

public class UserResMergeResponse extends Response {
    private int logoutFlag;
    private int storeNum;

    public UserResMergeResponse() {
    }

    public int getLogoutFlag() {
        return this.logoutFlag;
    }

    public int getStoreNum() {
        return this.storeNum;
    }

    public void setLogoutFlag(int logoutFlag) {
        this.logoutFlag = logoutFlag;
    }

    public void setStoreNum(int storeNum) {
        this.storeNum = storeNum;
    }
}
