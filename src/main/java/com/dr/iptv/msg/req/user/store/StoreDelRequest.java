/*
 * Request naming a user, a resource type, an array of codes and an int range, all set through
 * setters. setCodes keeps the caller's array without copying it.
 */
package com.dr.iptv.msg.req.user.store;

import com.dr.iptv.msg.req.BaseRequest;

public class StoreDelRequest extends BaseRequest {
    private String userId;
    private int resType;
    private String[] codes;
    private int range;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public void setCodes(String[] codes) {
        this.codes = codes;
    }

    public void setRange(int range) {
        this.range = range;
    }
}
