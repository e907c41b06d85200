/*
 * Carries the query for listing resources under one tag, one page at a time. Callers set tagId and
 * resType, plus orderby, cur or pageSize if needed, before sending. cur starts at 1 and pageSize
 * at 100, so an untouched request asks for the first hundred items.
 */
package com.dr.iptv.msg.req.tag;

import com.dr.iptv.msg.req.BaseRequest;

public class TagResListRequest extends BaseRequest {
    public int cur = 1;
    public String orderby;
    public int pageSize = 100;
    public int resType;
    public String tagId;

    public TagResListRequest() {
    }

    public int getCur() {
        return this.cur;
    }

    public String getOrderby() {
        return this.orderby;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public int getResType() {
        return this.resType;
    }

    /**
     * Reads streamNo, a field this class does not declare; it is inherited from BaseRequest.
     */
    public String getStreamNo() {
        return this.streamNo;
    }

    public String getTagId() {
        return this.tagId;
    }

    public void setCur(int cur) {
        this.cur = cur;
    }

    public void setOrderby(String orderby) {
        this.orderby = orderby;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
