/*
 * Holds the hd, sd and sk play addresses, each returned by a plain getter.
 */
package com.dr.iptv.msg.vo;

public class PlayUrls {
    public String hd; //高清
    public String sd; //标清
    public String sk;//骨骼

    public String getHd() {
        return hd;
    }

    public String getSd() {
        return sd;
    }

    public String getSk() {
        return sk;
    }
}
