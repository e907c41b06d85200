/*
 * Request model for the tag type list, keyed by typeId, which defaults to 0.
 */
package com.cj.sg.opera.protocal.bean.source;

import com.cj.sg.opera.protocal.base.SgSourceBaseRequest;

public class TagTypeListRequest extends SgSourceBaseRequest {

    /**
     * type 记得传0来获取1级类型表
     */

    public int typeId = 0;
}
