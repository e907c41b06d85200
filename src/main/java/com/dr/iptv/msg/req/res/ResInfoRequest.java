/*
 * Request naming a resource by user id, resource type, resource code and album code. All four are
 * write-only here, and resType stays 0 when it is not set.
 */
package com.dr.iptv.msg.req.res;

import com.dr.iptv.msg.req.BaseRequest;

public class ResInfoRequest extends BaseRequest {
    private String userId;
    private int resType;
    private String resCode;
    private String albumCode;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public void setAlbumCode(String albumCode) {
        this.albumCode = albumCode;
    }
}
