/*
 * Describes one page of a user's stored-resource list. It does not extend BaseRequest and keeps
 * its own streamNo, generated fresh for each instance, while item is taken from AppState's store
 * item at construction. Paging defaults match the play-history request: cur 1, ten per page, and
 * px and paintType 2.
 */
package com.dr.iptv.msg.req.user.store;

import account.AppState;

import java.util.UUID;

public class StoreResListRequest {
    private int cur = 1;
    private int klokFlag;
    private int mediaType;
    private String nodeCode;
    private int paintType = 2;
    private int pageSize = 10;
    /**
     * Starts null and, unlike item, is not prefilled from AppState, so callers set it through
     * setProject.
     */
    private String project;
    private int px = 2;
    private int resType;
    /**
     * A random UUID with its hyphens removed, giving 32 hex characters, so each instance gets its
     * own value unless setStreamNo replaces it.
     */
    public String streamNo = UUID.randomUUID().toString().replace("-", "");
    private String userId;
    /**
     * Reads getStoreItem, not getItem, once at construction; no accessor here changes it
     * afterwards.
     */
    private String item = AppState.getInstance().getDeviceInfo().getStoreItem();

    public StoreResListRequest() {
    }

    public int getCur() {
        return this.cur;
    }

    public int getKlokFlag() {
        return this.klokFlag;
    }

    public int getMediaType() {
        return this.mediaType;
    }

    public String getNodeCode() {
        return this.nodeCode;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public int getPaintType() {
        return this.paintType;
    }

    public String getProject() {
        return this.project;
    }

    public int getPx() {
        return this.px;
    }

    public int getResType() {
        return this.resType;
    }

    public String getStreamNo() {
        return this.streamNo;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setCur(int cur) {
        this.cur = cur;
    }

    public void setKlokFlag(int klokFlag) {
        this.klokFlag = klokFlag;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPaintType(int paintType) {
        this.paintType = paintType;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setPx(int px) {
        this.px = px;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
