package com.cj.sg.opera.protocal.bean.source;

import com.cj.sg.opera.protocal.base.SgSourceBaseRequest;

/**
 * Request body that adds a user like for one resource.
 */
public class AddUserLikedRequest extends SgSourceBaseRequest {

    /**
     * userId  用户Id
     * nodeCode     收藏页面的栏目编码
     * resCode      资源编码
     * resType：    1：歌曲 2：songList
     */
    public String userId,nodeCode,resCode;
    /**
     * Defaults to 1 (song). Set it to 2 for a songList.
     */
    public int resType = 1;
}
