/*
 * Adds a single resource code to the fields inherited from BaseRequest; nothing is validated on
 * set.
 */
package com.dr.iptv.msg.req.album;

import com.dr.iptv.msg.req.BaseRequest;

public class ResAlbumRequest extends BaseRequest {
    /**
     * 资源编码
     */
    private String resCode;

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }
}
