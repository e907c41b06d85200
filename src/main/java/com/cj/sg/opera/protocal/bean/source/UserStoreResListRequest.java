/*
 * Request model for a user's paged stored resources; it has the same fields as
 * UserPlayResListRequest.
 */
package com.cj.sg.opera.protocal.bean.source;

import com.cj.sg.opera.protocal.base.SgSourceBaseRequest;

public class UserStoreResListRequest extends SgSourceBaseRequest {

    public int resType;
    public String nodeCode;
    public String userId;
    public int klokFlag;
    public int px;
    public int cur;
    public int pageSize;
    public int mediaType;
}
