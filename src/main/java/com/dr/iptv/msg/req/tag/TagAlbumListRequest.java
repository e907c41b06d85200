/*
 * Request naming one tag by its tagId string, set through setTagId.
 */
package com.dr.iptv.msg.req.tag;

import com.dr.iptv.msg.req.BaseRequest;

public class TagAlbumListRequest extends BaseRequest {
    private String tagId;

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
