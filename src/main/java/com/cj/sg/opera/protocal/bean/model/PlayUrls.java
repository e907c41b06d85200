package com.cj.sg.opera.protocal.bean.model;

public class PlayUrls {
    /**
     * Each quality holds its own string, and any may be null when not provided.
     */
    public String hd; //高清
    public String sd; //标清
    public String sk;//骨骼
}
