/*
 * Paged list request by code and user id, defaulting to page 1 with 10 items per page. Only cur
 * has a getter, so a caller can read the page it last set before moving it on.
 */
package com.dr.iptv.msg.req.list;

import com.dr.iptv.msg.req.BaseRequest;

public class ListRequest extends BaseRequest {
    private String code;
    private String userId;
    private int cur = 1;
    private int pageSize = 10;

    public void setCode(String code) {
        this.code = code;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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
