/*
 * Holds the image strings of one item, one per size or aspect ratio, read back through plain
 * getters.
 */
package com.dr.iptv.msg.vo;

/**
 * 图片
 */
public class ImgJson {
    /**
     * One string per size or ratio, and any of them may be left null.
     */
    public String hd; //高清推荐
    public String sd; //标清
    public String wh11; //1：1
    public String wh169;//16:9
    public String wh34; //3:4

    /**
     * Each getter returns its field as it is, possibly null, and never falls back to another size.
     */
    public String getHd() {
        return hd;
    }

    public String getSd() {
        return sd;
    }

    public String getWh11() {
        return wh11;
    }

    public String getWh169() {
        return wh169;
    }

    public String getWh34() {
        return wh34;
    }
}
