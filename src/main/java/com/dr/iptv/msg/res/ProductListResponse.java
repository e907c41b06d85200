/*
 * Extends Response with productList, a list of ProductListVo entries. The setter keeps the
 * caller's list reference rather than a copy.
 */
package com.dr.iptv.msg.res;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.ProductListVo;

import java.util.List;

public class ProductListResponse extends Response {
    private List<ProductListVo> productList;

    public ProductListResponse() {
    }

    public List<ProductListVo> getProductList() {
        return this.productList;
    }

    public void setProductList(List<ProductListVo> list) {
        this.productList = list;
    }
}
