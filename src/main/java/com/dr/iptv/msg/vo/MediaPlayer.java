/*
 * Holds a list of ResVo items, three single ResVo slots named pre, cur and next, and a mode
 * string. Nothing here links the slots to the list or to each other, so each one has to be set
 * separately and kept consistent by the caller.
 */
package com.dr.iptv.msg.vo;

import com.cj.sg.opera.protocal.bean.model.ResVo;

import java.util.List;

public class MediaPlayer {
    private List<ResVo> resList;
    private ResVo pre;
    private ResVo cur;
    private ResVo next;
    private String mode;

    public ResVo getCur() {
        return cur;
    }

    public String getMode() {
        return mode;
    }

    public ResVo getNext() {
        return next;
    }

    public ResVo getPre() {
        return pre;
    }

    public List<ResVo> getResList() {
        return resList;
    }

    public void setCur(ResVo cur) {
        this.cur = cur;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setNext(ResVo next) {
        this.next = next;
    }

    public void setPre(ResVo pre) {
        this.pre = pre;
    }

    public void setResList(List<ResVo> resList) {
        this.resList = resList;
    }
}
