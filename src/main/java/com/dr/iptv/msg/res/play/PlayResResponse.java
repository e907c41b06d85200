/*
 * Extends Response with playback resources (PlayUrls, a PlayResVo and a PlayPaintResVo) plus a
 * per-day count.
 */
package com.dr.iptv.msg.res.play;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.PlayPaintResVo;
import com.dr.iptv.msg.vo.PlayResVo;
import com.dr.iptv.msg.vo.PlayUrls;

public class PlayResResponse extends Response {

    private PlayUrls playUrls;

    private PlayResVo playres;

    private PlayPaintResVo playpaint;
    //剩余观看次数
    private int dayTimes;

    public PlayUrls getPlayUrls() {
        return playUrls;
    }

    public void setPlayUrls(PlayUrls playUrls) {
        this.playUrls = playUrls;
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

    public int getDayTimes() {
        return dayTimes;
    }

    public void setDayTimes(int dayTimes) {
        this.dayTimes = dayTimes;
    }
}
