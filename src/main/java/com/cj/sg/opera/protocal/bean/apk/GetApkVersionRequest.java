/*
 * Request for app version data, carrying the project name, store, a node code defaulting to "1"
 * and the current version code defaulting to 0.
 */
package com.cj.sg.opera.protocal.bean.apk;

import com.cj.sg.opera.protocal.base.SgSourceBaseRequest;

public class GetApkVersionRequest extends SgSourceBaseRequest {

    /**
     * 渠道名字，app名字
     */
    public String projectName;

    public String store;

    public String nodeCode = "1";


    /***
     * 版本号
     */
    public int versionCode = 0;
}
