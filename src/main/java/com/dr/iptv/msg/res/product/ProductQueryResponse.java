/*
 * Carries one product as a ProductVo on top of the shared Response base, set and read through
 * plain accessors.
 */
package com.dr.iptv.msg.res.product;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.ProductVo;

public class ProductQueryResponse extends Response {
    private ProductVo product;

    public ProductVo getProduct() {
        return product;
    }

    public void setProduct(ProductVo product) {
        this.product = product;
    }
}
