/*
 * Loads product sales information with a request created in the constructor, and forwards success
 * or failure to the attached view, showing a network error first on failure.
 */
package presenter;

import com.dr.iptv.msg.req.product.ProductSalesInfoGetRequest;
import com.dr.iptv.msg.res.product.ProductSalesInfoGetResponse;

import callback.ResultCallback;
import datasource.GeneralDataSource;
import view.ProductSalesView;

public class ProductSalesPresenter extends BasePresenter<GeneralDataSource, ProductSalesView> implements ResultCallback<ProductSalesInfoGetResponse> {
    public static final String EMPTY = "";

    public void loadSales() {
        // Sends productSalesRequest as it stands, so callers set its fields through the public
        // field before calling.
        dataSource.getProductSalesInfo(productSalesRequest, this);
    }

    public ProductSalesInfoGetRequest productSalesRequest;

    public ProductSalesPresenter(GeneralDataSource dataSource) {
        super(dataSource);
        this.productSalesRequest = new ProductSalesInfoGetRequest();
    }

    public String getSalesKey() {
        return EMPTY;
    }

    @Override
    public void onSuccess(ProductSalesInfoGetResponse response) {
        if (view != null) {
            view.onSuccess(response);
        }
    }

    @Override
    public void onFailed(String msg) {
        // The network error is shown even when no view is attached; the view is told only while it
        // is present.
        showNetworkError(msg);
        if (view != null) {
            view.onFailed(msg);
        }
    }
}
