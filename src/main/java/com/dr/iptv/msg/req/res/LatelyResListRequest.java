/*
 * Paged request for recent resources that starts at page 1 with 10 per page. Music types and node
 * code are read from AppState device info at construction, and callers may replace any of them
 * through setters. resType stays 0 until set.
 */
package com.dr.iptv.msg.req.res;

import account.AppState;

import com.dr.iptv.msg.req.BaseRequest;

public class LatelyResListRequest extends BaseRequest {
    /**
     * ´页码
     */
    private int cur = 1;
    /**
     * 页大小
     */
    private int pageSize = 10;
    /**
     * 内容分类
     */
    private String[] musicType = AppState.getInstance().getDeviceInfo().getMusicTypes();
    /**
     * 节点标识
     */
    private String nodeCode = AppState.getInstance().getDeviceInfo().getNodeCode();
    /**
     * 文件类型
     * audioUrl
     * videoUrl
     * picUrl
     * EPGHtml
     */
    private int resType;

    public int getCur() {
        return cur;
    }

    public void setCur(int cur) {
        this.cur = cur;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String[] getMusicType() {
        return musicType;
    }

    /**
     * Replaces the array reference taken from AppState; getMusicType returns the stored array
     * itself, not a copy, so edits to it change this request.
     */
    public void setMusicType(String[] musicType) {
        this.musicType = musicType;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }
}
