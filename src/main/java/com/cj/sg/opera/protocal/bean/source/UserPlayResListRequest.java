package com.cj.sg.opera.protocal.bean.source;

import com.cj.sg.opera.protocal.base.SgSourceBaseRequest;

/**
 * The note lists currIndex, but only cur is sent.
 */
public class UserPlayResListRequest extends SgSourceBaseRequest {

    /**
     * resType : 1
     * nodeCode : c1
     * userId : 50007
     * klokFlag : 0
     * px : 1
     * currIndex : 0
     * pageSize : 10
     * cur : 0
     *  mediaType : 1 （1：纯音频）（可选） 大部分请传1
     */
    public int resType;
    public String nodeCode;
    public String userId;
    public int klokFlag;
    public int px;
    public int cur;
    public int pageSize;
    /**
     * 1 means pure audio. It is left at 0 unless set.
     */
    public int mediaType;
}
