/*
 * Holds a resource code and an artist code for a play background list request; both stay null
 * until set.
 */
package com.dr.iptv.msg.req.play;

public class PlayBgListRequest {
    //资源编码
    private String resCode;
    //歌手编码
    private String artistCode;

    public String getArtistCode() {
        return artistCode;
    }

    public String getResCode() {
        return resCode;
    }

    public void setArtistCode(String artistCode) {
        this.artistCode = artistCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }
}
