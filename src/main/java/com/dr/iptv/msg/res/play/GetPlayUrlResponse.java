/*
 * Extends Response with playback data: a PlayPaintResVo, a PlayUrls and a PlayResVo object, plus
 * two strings holding an auth value and a video id.
 */
package com.dr.iptv.msg.res.play;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.PlayPaintResVo;
import com.dr.iptv.msg.vo.PlayResVo;
import com.dr.iptv.msg.vo.PlayUrls;

public class GetPlayUrlResponse extends Response {
    /**
     * PlayResResponse declares these same three object types with the same getter names, but the
     * two classes share no parent beyond Response; every field here starts as null.
     */
    private PlayPaintResVo playpaint;

    private PlayUrls playUrls;

    private PlayResVo playres;

    private String playAuth;
    private String videoId;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public PlayResVo getPlayres() {
        return playres;
    }

    public void setPlayres(PlayResVo playres) {
        this.playres = playres;
    }

    public PlayPaintResVo getPlaypaint() {
        return playpaint;
    }

    public void setPlaypaint(PlayPaintResVo playpaint) {
        this.playpaint = playpaint;
    }

    public PlayUrls getPlayUrls() {
        return playUrls;
    }

    public void setPlayUrls(PlayUrls playUrls) {
        this.playUrls = playUrls;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }
}
