/*
 * Progress report for a play that was logged earlier. playhisId and playlogId tie it to that play,
 * while action, playTime, useTime and allTime carry the progress, and source, sourceType and
 * playMode describe how it was played. All fields are set through setters; only useTime can also
 * be read back.
 */
package com.dr.iptv.msg.req.user.play;

import com.dr.iptv.msg.req.BaseRequest;

/**
 * Play progress of a logged play (playhisId/playlogId from PlayLogAddResponse).
 */
public class PlayProcessUpdateRequest extends BaseRequest {
    private int action;
    private int allTime;
    private String userId;
    private String playhisId;
    private String playlogId;
    private int playTime;
    private int useTime;
    private String source;
    private int sourceType;
    private String playMode;
    /**
     * Supplied by the caller; nothing in this class computes or checks it.
     */
    private String sign;

    public void setAction(int action) {
        this.action = action;
    }

    public void setAllTime(int allTime) {
        this.allTime = allTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPlayhisId(String playhisId) {
        this.playhisId = playhisId;
    }

    public void setPlaylogId(String playlogId) {
        this.playlogId = playlogId;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    /**
     * The only getter, so code holding this request can read the useTime set so far before setting
     * a new one.
     */
    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setPlayMode(String playMode) {
        this.playMode = playMode;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
