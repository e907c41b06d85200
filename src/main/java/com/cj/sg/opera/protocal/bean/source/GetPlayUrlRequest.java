/*
 * Request model asking for a resource's play address by resCode.
 */
package com.cj.sg.opera.protocal.bean.source;

import com.cj.sg.opera.protocal.base.SgSourceBaseRequest;

public class GetPlayUrlRequest extends SgSourceBaseRequest {

    /**
     * resCode 133306
     * userId : 50007
     * nodeCode :
     * px : 1
     * platform :
     */
    public String resCode;
    public String userId;
    public String nodeCode;
    /**
     * px starts at 1, so callers need not set it.
     */
    public int px = 1;
    public String platform;
}
