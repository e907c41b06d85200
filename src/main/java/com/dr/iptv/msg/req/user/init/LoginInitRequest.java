/*
 * Request that a caller fills field by field through setters with device, account, region and
 * client version details; nothing is read back here. Unlike the other requests, it extends Request
 * directly. String fields that are never set stay null.
 */
package com.dr.iptv.msg.req.user.init;

import com.dr.iptv.msg.req.Request;

/**
 * Login init: the device and member sent to the server, which answers with the auth state per project. project is a list here, so this request does not extend BaseRequest (whose project is one string).
 */
public class LoginInitRequest extends Request {
    private String[] project;
    /**
     * platform and resolution are plain ints, so an unset one reads as 0 rather than null.
     */
    private int platform;
    private int resolution;
    private String midwareVersion;
    private String macAddr;
    private String userToken;
    private String device;
    private String stbType;
    private String userId;
    private String memberId;
    private String proVersion;
    private String nodeCode;
    private String stbNo;
    private String province;
    private String entryId;
    private String chanel;

    /**
     * Keeps the caller's array itself, so later changes the caller makes to it are seen by this
     * request.
     */
    public void setProject(String[] project) {
        this.project = project;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public void setMidwareVersion(String midwareVersion) {
        this.midwareVersion = midwareVersion;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setStbType(String stbType) {
        this.stbType = stbType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setProVersion(String proVersion) {
        this.proVersion = proVersion;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public void setStbNo(String stbNo) {
        this.stbNo = stbNo;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public void setChanel(String chanel) {
        this.chanel = chanel;
    }
}
