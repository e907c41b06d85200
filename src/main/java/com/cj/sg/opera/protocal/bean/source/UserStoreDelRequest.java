/*
 * Request model for removing stored resources; codes accepts several codes in one call.
 */
package com.cj.sg.opera.protocal.bean.source;

import com.cj.sg.opera.protocal.base.SgSourceBaseRequest;

public class UserStoreDelRequest extends SgSourceBaseRequest {

    /**
     * resType : 1
     * userId : 1
     * nodeCode : 1
     * codes : ["1"]
     * range : 1
     */
    public int resType;
    public String userId;
    public String nodeCode;
    public String[] codes;
    /**
     * range is left at 0 by PlayService.removeFromStore.
     */
    public int range;
}
