/*
 * Request model for the page call; both fields carry defaults, code 0 and px 1.
 */
package com.cj.sg.opera.protocal.bean.source;

import com.cj.sg.opera.protocal.base.SgSourceBaseRequest;

public class PageRequest extends SgSourceBaseRequest {

    /**
     * code : 0
     * px : 1
     * musicType : ["63","31","32","33","60","61","62"]
     */
    public int code = 0; //可选id栏目编码（使用默认的即可）
    public int px = 1;//3：机顶盒，4：pad）
}
