/*
 * Result pair: the product list response or an error message.
 */
package view;

import com.dr.iptv.msg.res.ProductListResponse;

/**
 * Callback pair for the product list.
 */
public interface ProductListView {
    void onSuccess(ProductListResponse response);

    void onFailed(String s);
}
