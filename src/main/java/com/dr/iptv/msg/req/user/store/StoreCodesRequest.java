/*
 * Names whose stored resource codes to fetch: a user, a node and a resource type, all unset until
 * the caller fills them. streamNo is not declared here; its getter and setter work on the field
 * inherited from BaseRequest.
 */
package com.dr.iptv.msg.req.user.store;

import com.dr.iptv.msg.req.BaseRequest;

public class StoreCodesRequest extends BaseRequest {
    private String nodeCode;
    private int resType;
    private String userId;

    public StoreCodesRequest() {
    }

    public String getNodeCode() {
        return this.nodeCode;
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

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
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
