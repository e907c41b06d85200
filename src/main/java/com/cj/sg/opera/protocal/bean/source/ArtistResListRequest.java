/*
 * Request model for one artist's paged resources; musicType is read from AppState's device info at
 * construction, so that info must already be available.
 */
package com.cj.sg.opera.protocal.bean.source;

import account.AppState;

import com.cj.sg.opera.protocal.base.SgSourceBaseRequest;

public class ArtistResListRequest extends SgSourceBaseRequest {

    /**
     * artistCode : 21702
     * userId : 50007
     * nodeCode :
     * resType : 1
     * px : 1
     * cur : 0
     * pageSize : 1
     */
    public String artistCode;
    public String userId;
    public String nodeCode;
    /**
     * Defaults to 2, where SearchRequest and TagResListRequest default to 1.
     */
    public int resType = 2;
    public int px;
    public int cur;
    public int pageSize;
    public String[] musicType = AppState.getInstance().getDeviceInfo().getMusicTypes();
}
