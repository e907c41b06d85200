/*
 * Request model for storing a resource for a user, as built by PlayService.addToStore.
 */
package com.cj.sg.opera.protocal.bean.source;

import com.cj.sg.opera.protocal.base.SgSourceBaseRequest;

public class UserStoreAddRequest extends SgSourceBaseRequest {

    /**
     * resType : 1
     * userId : 1
     * nodeCode : 1
     * resCode : 1
     * limitNum : 1
     */
    public int resType;
    public String userId;
    public String nodeCode;
    public String resCode;
    /**
     * PlayService leaves limitNum at 0.
     */
    public int limitNum;
}
