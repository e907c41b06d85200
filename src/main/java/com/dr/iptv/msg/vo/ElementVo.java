/*
 * Read-only element record: its five fields are private and exposed only through getters. resType
 * is an int and the rest are strings, so a missing resType reads as 0 while missing strings read
 * as null.
 */
package com.dr.iptv.msg.vo;

/**
 * Element of a page (banner, float, entry): what it opens (eleType, eleValue, resType), its image
 * and its markWords, which the home page also reads as configuration.
 */
public class ElementVo {
    private String eleType;
    private String eleValue;
    private int resType;
    private String imageVA;
    private String markWords;

    public String getEleType() {
        return eleType;
    }

    public String getEleValue() {
        return eleValue;
    }

    public int getResType() {
        return resType;
    }

    public String getImageVA() {
        return imageVA;
    }

    public String getMarkWords() {
        return markWords;
    }
}
