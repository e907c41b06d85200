/*
 * Request model for a paged resource list under one tag.
 */
package com.cj.sg.opera.protocal.bean.source;

import com.cj.sg.opera.protocal.base.SgSourceBaseRequest;

public class TagResListRequest extends SgSourceBaseRequest {

    /**
     * resType : 1
     * tagId : 0
     * userId : 50007
     * orderBy : 5
     * cur : 20
     * pageSize : 1
     * musicType : ["63","31","32","33","60","61","62"]
     */
    public int resType = 1;
    public int tagId;
    public String userId;
    public String orderBy;
    public int cur = 0;
    public int pageSize = 0;
    /**
     * Unlike SearchRequest, musicType is not filled from device info here; it stays null unless
     * set.
     */
    public String[] musicType;
}
