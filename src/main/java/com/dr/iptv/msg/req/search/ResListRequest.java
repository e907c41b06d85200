/*
 * Paged search request: user id, letter string and resource type filter it, and cur with pageSize
 * page it, starting at page 1 with 10 per page.
 */
package com.dr.iptv.msg.req.search;

import com.dr.iptv.msg.req.BaseRequest;

/**
 * Search of resources by initial letters.
 */
public class ResListRequest extends BaseRequest {
    private String userId;
    private String letter;
    private int resType;
    /**
     * The only readable field, so a caller can read the page it last requested and set the next
     * one.
     */
    private int cur = 1;
    private int pageSize = 10;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public int getCur() {
        return cur;
    }

    public void setCur(int cur) {
        this.cur = cur;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
