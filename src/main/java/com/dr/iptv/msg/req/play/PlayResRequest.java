/*
 * Request naming one resource to play by user id, resource type and resource code. Each is set
 * through its own setter; there are no getters, and an unset resType stays 0.
 */
package com.dr.iptv.msg.req.play;

import com.dr.iptv.msg.req.BaseRequest;

public class PlayResRequest extends BaseRequest {
    private String userId;
    private int resType;
    private String resCode;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }
}
