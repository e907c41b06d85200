/*
 * Request model to remove a liked resource, with the same fields as AddUserLikedRequest.
 */
package com.cj.sg.opera.protocal.bean.source;

import com.cj.sg.opera.protocal.base.SgSourceBaseRequest;

public class DelUserLikedRequest extends SgSourceBaseRequest {


    public String userId,nodeCode,resCode;
    public int resType = 1;
}
