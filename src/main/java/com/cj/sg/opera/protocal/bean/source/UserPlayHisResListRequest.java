/*
 * Request model for a user's paged play history.
 */
package com.cj.sg.opera.protocal.bean.source;

import com.cj.sg.opera.protocal.base.SgSourceBaseRequest;

/**
 * Every field defaults to 0 or null; none is prefilled the way SearchRequest fills musicType and
 * resType.
 */
public class UserPlayHisResListRequest extends SgSourceBaseRequest {

    /**
     * resType : 1
     * nodeCode : c16009
     * userId : 50007
     * klokFlag : 0
     * px : 1
     * cur : 0
     * pageSize : 10
     * mediaType : 1
     */
    public int resType;
    public String nodeCode;
    public String userId;
    public int klokFlag;
    public int px;
    public int cur;
    public int pageSize;
    public int mediaType;
}
