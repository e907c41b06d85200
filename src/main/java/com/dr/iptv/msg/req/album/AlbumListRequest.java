/*
 * Request filtered by an int resource type and an array of sect strings; setSect keeps the
 * caller's array without copying it.
 */
package com.dr.iptv.msg.req.album;

import com.dr.iptv.msg.req.BaseRequest;

public class AlbumListRequest extends BaseRequest {
    private int resType;
    private String[] sect;

    public void setResType(int resType) {
        this.resType = resType;
    }

    public void setSect(String[] sect) {
        this.sect = sect;
    }
}
