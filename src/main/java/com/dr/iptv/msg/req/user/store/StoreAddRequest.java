/*
 * Request naming one resource by user id, resource type and code, plus an int sourceType; all are
 * set through setters and not read back here.
 */
package com.dr.iptv.msg.req.user.store;

import com.dr.iptv.msg.req.BaseRequest;

public class StoreAddRequest extends BaseRequest {
    private String userId;
    private int resType;
    private String resCode;
    private int sourceType;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
}
