/*
 * Response holding the playhisId and playlogId strings, both readable only through their getters.
 */
package com.dr.iptv.msg.res.user.play;

import com.dr.iptv.msg.res.base.Response;

public class PlayLogAddResponse extends Response {
    private String playhisId;
    private String playlogId;

    public String getPlayhisId() {
        return playhisId;
    }

    public String getPlaylogId() {
        return playlogId;
    }
}
