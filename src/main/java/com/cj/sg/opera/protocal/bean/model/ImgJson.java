/*
 * Image variants of one picture, keyed by quality and aspect ratio.
 */
package com.cj.sg.opera.protocal.bean.model;

/**
 * 图片
 */
public class ImgJson {
    public String hd; //高清推荐
    public String sd; //标清
    public String wh11; //1：1
    public String wh169;//16:9
    public String wh34; //3:4
}
