/*
 * Extends Response with a single PlayPageResVo, playPageRes, which stays null until the setter
 * assigns it.
 */
package com.dr.iptv.msg.res;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.PlayPageResVo;

public class PlayPageResResponse extends Response {
    private PlayPageResVo playPageRes;

    public PlayPageResResponse() {
    }

    public PlayPageResVo getPlayPageRes() {
        return this.playPageRes;
    }

    public void setPlayPageRes(PlayPageResVo playPageResVo) {
        this.playPageRes = playPageResVo;
    }
}
