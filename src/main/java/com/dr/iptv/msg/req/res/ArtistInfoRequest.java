/*
 * Asks for one artist by code; displayType is read from AppState at construction and has no
 * accessor here.
 */
package com.dr.iptv.msg.req.res;

import account.AppState;

public class ArtistInfoRequest {
    /**
     * 轮播方式 areas定义
     */
    private int displayType= AppState.getInstance().getDeviceInfo().getDisplayType();

    //歌手编码
    private String artistCode;

    public String getArtistCode() {
        return artistCode;
    }

    public void setArtistCode(String artistCode) {
        this.artistCode = artistCode;
    }
}
