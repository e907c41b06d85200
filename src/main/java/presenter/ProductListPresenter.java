/*
 * Fetches the product list with a request object built once in the constructor, and hands the
 * outcome to the view when one is attached.
 */
package presenter;

import com.dr.iptv.msg.req.ProductListRequest;
import com.dr.iptv.msg.res.ProductListResponse;

import callback.ResultCallback;
import datasource.GeneralDataSource;
import view.ProductListView;

public class ProductListPresenter extends BasePresenter<GeneralDataSource, ProductListView> implements ResultCallback<ProductListResponse> {

    public final ProductListRequest productListRequest;

    public void loadProducts() {
        dataSource.getProductList(productListRequest, this);
    }

    public ProductListPresenter(GeneralDataSource dataSource) {
        super(dataSource);
        productListRequest = new ProductListRequest();
    }

    @Override
    public void onSuccess(ProductListResponse response) {
        if (view != null) {
            view.onSuccess(response);
        }
    }

    @Override
    public void onFailed(String msg) {
        // The error is shown through showNetworkError before the view's own handler runs; the view
        // call is skipped once the view has been detached.
        showNetworkError(msg);
        if (view != null) {
            view.onFailed(msg);
        }
    }
}
