/*
 * Extends the shared Response status envelope with a single album code string, which is null until
 * setAlbumCode runs.
 */
package com.dr.iptv.msg.res.album;

import com.dr.iptv.msg.res.base.Response;

public class ResAlbumResponse extends Response {

    private String albumCode;

    public String getAlbumCode() {
        return albumCode;
    }

    public void setAlbumCode(String albumCode) {
        this.albumCode = albumCode;
    }
}
