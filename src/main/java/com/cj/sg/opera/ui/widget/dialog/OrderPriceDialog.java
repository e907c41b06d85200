/*
 * Fragment dialog, shown at the bottom, that loads a product list through ProductListPresenter.
 * The presenter is created and attached in onCreate and starts loading at once. onDestroy detaches
 * and drops it. A successful load passes the product list to showProducts.
 */
package com.cj.sg.opera.ui.widget.dialog;

import view.ProductListView;

import android.os.Bundle;

import presenter.ProductListPresenter;

import com.cj.commlib.ui.widget.dialog.fd.BaseFragmentDialog;
import com.cj.sg.opera.R;
import com.dr.iptv.msg.res.ProductListResponse;
import com.dr.iptv.msg.vo.ProductListVo;

import com.cj.commlib.ui.widget.dialog.fd.DialogViewHolder;

import java.util.List;

import datasource.GeneralDataSource;

public class OrderPriceDialog extends BaseFragmentDialog {
    public static final String TAG = "OrderPriceDialog";

    public ProductListPresenter productPresenter;

    public OrderPriceDialog() {
        // Set in the constructor so the bottom placement is already in place when the dialog is
        // shown.
        setShowBottom(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_order_price_dialog;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseFragmentDialog dialog) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productPresenter = new ProductListPresenter(GeneralDataSource.getInstance());
        // An anonymous view receives the presenter's results; a failure is ignored.
        productPresenter.attachView(new ProductListView() {

            @Override
            public void onSuccess(ProductListResponse dataObj) {
                showProducts(dataObj.getProductList());
            }

            @Override
            public void onFailed(String errorMsg) {
            }
        });
        productPresenter.loadProducts();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view attached in onCreate and clears the field so this presenter is not
        // used again.
        if (productPresenter != null) {
            productPresenter.detachView();
            productPresenter = null;
        }
    }

    public final void showProducts(List<ProductListVo> productList) {
    }

}
