/*
 * Uses public fields: province and member ID are read from AppState at construction, and the
 * caller assigns productCode directly.
 */
package com.dr.iptv.msg.req.product;

import account.AppState;

import com.dr.iptv.msg.req.BaseRequest;

public class ProductSalesInfoGetRequest extends BaseRequest {
    /**
     * 省份编码
     */
    public String province= AppState.getInstance().getDeviceInfo().getProvince();
    /**
     * 用户标识
     */
    public String memberId= AppState.getInstance().getUserInfo().getMemberId();
    /**
     * 产品代码
     */
    public String productCode;
}
