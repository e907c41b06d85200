/*
 * Describes one page: a type, an id, a background image, notice text, an order flag, a video
 * string and a video list, plus several lists of ElementVo entries and floors, a list of ElementVo
 * lists. Only dynrecs and layrecs are created on demand: their getters replace null with a new
 * empty ArrayList and keep it, so callers can add to them directly. The other lists are returned
 * as stored and can be null.
 */
package com.dr.iptv.msg.vo;

import com.cj.sg.opera.protocal.bean.model.ResVo;

import java.util.ArrayList;
import java.util.List;

public class PageVo {
    private int type;
    private String pageId;
    private String bgImage;
    private List<ElementVo> pagerecs;
    private List<ElementVo> layrecs;
    private List<ElementVo> dynrecs;
    private String notice;
    private List<ElementVo> extrecs;
    private List<List<ElementVo>> floors;
    private int orderFlag;
    private String video;
    private List<ResVo> videolist;

    /**
     * Lazily creates and stores an empty list, so the returned list is the same one later calls
     * get and anything added to it stays on the page.
     */
    public List<ElementVo> getDynrecs() {
        if (dynrecs == null) {
            dynrecs = new ArrayList<ElementVo>();
        }
        return dynrecs;
    }

    /**
     * Same lazy creation as getDynrecs; after setLayrecs(null) the next call creates and stores a
     * fresh empty list.
     */
    public List<ElementVo> getLayrecs() {
        if (layrecs == null) {
            layrecs = new ArrayList<ElementVo>();
        }
        return layrecs;
    }

    public String getBgImage() {
        return bgImage;
    }

    /**
     * Unlike dynrecs and layrecs, returns null when never set.
     */
    public List<ElementVo> getExtrecs() {
        return extrecs;
    }

    /**
     * Each inner list is one group of ElementVo entries; the outer list is returned as stored and
     * may be null.
     */
    public List<List<ElementVo>> getFloors() {
        return floors;
    }

    public String getNotice() {
        return notice;
    }

    public int getOrderFlag() {
        return orderFlag;
    }

    public String getPageId() {
        return pageId;
    }

    public List<ElementVo> getPagerecs() {
        return pagerecs;
    }

    public int getType() {
        return type;
    }

    public String getVideo() {
        return video;
    }

    public List<ResVo> getVideolist() {
        return videolist;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public void setDynrecs(List<ElementVo> dynrecs) {
        this.dynrecs = dynrecs;
    }

    public void setExtrecs(List<ElementVo> extrecs) {
        this.extrecs = extrecs;
    }

    public void setFloors(List<List<ElementVo>> floors) {
        this.floors = floors;
    }

    public void setLayrecs(List<ElementVo> layrecs) {
        this.layrecs = layrecs;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setOrderFlag(int orderFlag) {
        this.orderFlag = orderFlag;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPagerecs(List<ElementVo> pagerecs) {
        this.pagerecs = pagerecs;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideolist(List<ResVo> videolist) {
        this.videolist = videolist;
    }
}
