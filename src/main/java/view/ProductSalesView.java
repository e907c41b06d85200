/*
 * Result pair: the products' sales info response, or an error message on failure.
 */
package view;

import com.dr.iptv.msg.res.product.ProductSalesInfoGetResponse;

/**
 * Callback pair for the sales info of the products.
 */
public interface ProductSalesView {
    void onSuccess(ProductSalesInfoGetResponse response);

    void onFailed(String s);
}
