/*
 * Mutable holder for six request values: a serial number, user ID, a boxed resource type, resource
 * code, node code and page name. Each field has a plain getter and setter with no checks, so any
 * value, including null, is stored as given.
 */
package com.dr.iptv.msg.req;

public class PlayBookResRequest {
    private String streamNo;//流水号
    private String userId;//用户ID
    /**
     * Boxed so an unset type stays null rather than 0; callers that unbox it must check for null
     * first.
     */
    private Integer resType;//订阅资源类型
    private String resCode;//节目单编号
    private String nodeCode;//订阅所在栏目/点播目录的code
    private String resPage;//节目单打开的页面

    public String getStreamNo() {
        return streamNo;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getResType() {
        return resType;
    }

    public void setResType(Integer resType) {
        this.resType = resType;
    }

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getNodeCode() {
        return nodeCode;
    }
    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public String getResPage() {
        return resPage;
    }
    public void setResPage(String resPage) {
        this.resPage = resPage;
    }
}
