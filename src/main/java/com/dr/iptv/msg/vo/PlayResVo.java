package com.dr.iptv.msg.vo;

import java.io.Serializable;

/**
 * 在线播放
 */
public class PlayResVo implements Serializable {
    public String code;// 标识code	code	
    public String checkNum;//	校验码	checkNum	
    public String fileCode;// 素材code	fileCode	
    public String pfCode;// 所属格式code	profileCode	
    public String songType;//	播放类型	songType	
    public int freeFlag;//	收费类型	freeFlag	
    /**
     * All three durations are in milliseconds, so they can be added or compared directly.
     */
    public int allTime;//	总时长	allTime	毫秒
    public int headTime;//	片头时长	headTime	毫秒
    public int tailTime;//	片尾时长	tailTime	毫秒
    public String lrc;//	歌词路径	lrc	
    public long size;// 文件大小	size	kb
    public String playurl;//	播放路径	playurl	
    public int mediaType;//	媒体格式	mediaType	
    public long time;//更新时间	time	

    public String extJson;

    /**
     * Declared as Object, so callers must check its runtime type before casting.
     */
    public Object typeId;
    public int downFlag;

    public String getPlayurl() {
        return playurl;
    }

    public int getDownFlag() {
        return downFlag;
    }
}
