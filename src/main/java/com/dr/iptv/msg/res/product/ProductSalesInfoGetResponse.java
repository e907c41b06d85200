/*
 * Carries a list of SalesInfoVo entries on the Response base; the list field is public, so it can
 * also be read or assigned without the accessors.
 */
package com.dr.iptv.msg.res.product;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.SalesInfoVo;

import java.util.List;

public class ProductSalesInfoGetResponse extends Response {
    public List<SalesInfoVo> saleInfos;

    public List<SalesInfoVo> getSaleInfos() {
        return saleInfos;
    }

    public void setSaleInfos(List<SalesInfoVo> saleInfos) {
        this.saleInfos = saleInfos;
    }
}
