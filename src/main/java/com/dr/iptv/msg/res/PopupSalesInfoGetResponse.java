/*
 * Extends Response with one SalesInfoVo, salesInfo, which stays null until the setter stores it.
 */
package com.dr.iptv.msg.res;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.SalesInfoVo;

public class PopupSalesInfoGetResponse extends Response {
    private SalesInfoVo salesInfo;

    public PopupSalesInfoGetResponse() {
    }

    public SalesInfoVo getSalesInfo() {
        return this.salesInfo;
    }

    public void setSalesInfo(SalesInfoVo salesInfoVo) {
        this.salesInfo = salesInfoVo;
    }
}
