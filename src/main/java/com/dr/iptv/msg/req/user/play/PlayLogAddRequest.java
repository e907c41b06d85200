/*
 * Request describing one play: what is played (resType, resCode, allTime); who plays it and
 * through which entry (memberId, userId, entryId, nodeCode); where it was opened from (source,
 * sourcePage, sourceType, sourceValue); and the client's version, province and area. Every field
 * is write-only here, through its own setter.
 */
package com.dr.iptv.msg.req.user.play;

import com.dr.iptv.msg.req.BaseRequest;

/**
 * Play log of one resource; the answer carries the ids that PlayProcessUpdateRequest reports against.
 */
public class PlayLogAddRequest extends BaseRequest {
    private int resType;
    private String resCode;
    /**
     * A plain int, so an unset allTime reads as 0.
     */
    private int allTime;
    private String entryId;
    private String nodeCode;
    private String memberId;
    private String userId;
    private String source;
    private String sourcePage;
    /**
     * sourceType is an int while the other source fields are strings, so an unset sourceType reads
     * as 0 rather than null.
     */
    private int sourceType;
    private String sourceValue;
    private String proVersion;
    private String province;
    private String area;

    public void setResType(int resType) {
        this.resType = resType;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public void setAllTime(int allTime) {
        this.allTime = allTime;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setSourceValue(String sourceValue) {
        this.sourceValue = sourceValue;
    }

    public void setProVersion(String proVersion) {
        this.proVersion = proVersion;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
