/*
 * Submits a purchase order for a product and forwards the OrderResponse to OrderCallback.
 * createOrder fills the shared request with pay type, contract flag, the product's code and sales
 * id, and the current user's open id and member id. It then sends the request with the presenter
 * as callback. On failure, a network error is shown before the callback runs.
 */
package presenter;

import account.AppState;
import callback.ResultCallback;
import com.dr.iptv.msg.req.OrderRequest;
import com.dr.iptv.msg.res.OrderResponse;
import com.dr.iptv.msg.vo.ProductListVo;
import contract.OrderCallback;
import datasource.GeneralDataSource;

public class OrderPresenter extends BasePresenter<GeneralDataSource, OrderCallback> implements ResultCallback<OrderResponse> {

    /**
     * Shared across calls and not final, so it can be replaced from outside. Each createOrder
     * overwrites all six fields it sets.
     */
    public OrderRequest request = new OrderRequest();

    public OrderPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    public void createOrder(int payType, ProductListVo product, int contract) {
        // A null product returns at once, and neither callback method is called.
        if(product == null)return;
        request.setPayType(payType);
        request.setContract(contract);
        request.setProductCode(product.getProductCode());
        request.setSalesId(product.getSalesId());
        // Open id and member id are read from the current user at call time.
        request.setOpenId(AppState.getInstance().getUserInfo().getOpenId());
        request.setMemberId(AppState.getInstance().getUserInfo().getMemberId());
        //订单参数
        dataSource.submitOrder(request, this);
    }

    @Override
    public void onSuccess(OrderResponse result) {
        if(view != null){
            view.onSuccess(result);
        }
    }

    @Override
    public void onFailed(String error) {
        showNetworkError(error);
        if(view != null){
            view.onFailed(error);
        }
    }
}
