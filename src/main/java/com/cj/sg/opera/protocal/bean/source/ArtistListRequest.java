package com.cj.sg.opera.protocal.bean.source;

import com.cj.sg.opera.protocal.base.SgBaseRequest;

/**
 * Extends SgBaseRequest, not SgSourceBaseRequest like the other requests.
 */
public class ArtistListRequest extends SgBaseRequest {

    /**
     /getSongSList
     /searchSongByArtists

     "keyword", "px", "userId", "sect", "orderBy", "curIndex", "pageSize", "resType", "displayType", "artistType", "letter", "isOpera", "artistArea"

     * kind : 0
     * curIndex : 0
     * sect : ["0","13"]
     * orderBy : 0
     * letter : A
     * pageSize : 30
     * displayType : 0
     */
    public String keyword; //内容（必选）
    public int resType; // type（可)
    public String nodeCode;
    public String[] sect; //可选
    /**
     * When serialized by field name, as Gson does in PlayService, the keys are orderby and cur,
     * not orderBy and curIndex from the list above.
     */
    public String orderby; //排序方式（可选）
    public int displayType; // 1 来显示程序（规则可能会变）（可选）
    /**
     * An int field left unset goes out as 0.
     */
    public int pageSize; //
    public int cur; //
    public String letter;
    public int artistArea;
    public int artistType;
    public int isOpera;

}

/*
{id=21702, name=群星, score=100, songsCount=1, albumsCount=0}

 */
