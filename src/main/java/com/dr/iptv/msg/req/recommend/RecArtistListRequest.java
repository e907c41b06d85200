/*
 * Paged request for recommended artists in a section. displayType is read from AppState's device
 * info at construction, and paging starts at page 1 with 30 per page.
 */
package com.dr.iptv.msg.req.recommend;

import account.AppState;

import com.dr.iptv.msg.req.BaseRequest;

public class RecArtistListRequest extends BaseRequest {
    /**
     * 轮播方式 areas定义
     */
    private int displayType = AppState.getInstance().getDeviceInfo().getDisplayType();
    /**
     * 板块编码
     */
    private String sect;
    /**
     * ´页码
     */
    private int cur = 1;
    /**
     * 页大小
     */
    private int pageSize = 30;

    public int getCur() {
        return cur;
    }

    public int getDisplayType() {
        return displayType;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getSect() {
        return sect;
    }

    public void setCur(int cur) {
        this.cur = cur;
    }

    /**
     * Overrides the display type taken from AppState; without this call, the device's value is
     * kept.
     */
    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSect(String sect) {
        this.sect = sect;
    }
}
