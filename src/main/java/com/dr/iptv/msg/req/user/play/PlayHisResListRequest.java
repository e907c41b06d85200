/*
 * Describes one page of a user's play-history query. Paging starts at cur 1 with ten items per
 * page, and px and paintType start at 2. nodeCode and userId start null and, unlike the
 * AppState-filled requests, must be set by the caller. streamNo comes from BaseRequest.
 */
package com.dr.iptv.msg.req.user.play;

import com.dr.iptv.msg.req.BaseRequest;

public class PlayHisResListRequest extends BaseRequest {
    private int cur = 1;
    /**
     * Unset int flags read as 0, so a request that never calls setKlokFlag or setMediaType carries
     * 0 for them.
     */
    private int klokFlag;
    private int mediaType;
    private String nodeCode;
    /**
     * No getter or setter exists for paintType, so it keeps 2 in every instance.
     */
    private int paintType = 2;
    private int pageSize = 10;
    private int px = 2;
    private int resType;
    private String userId;

    public PlayHisResListRequest() {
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
