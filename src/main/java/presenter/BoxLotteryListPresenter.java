/*
 * Fetches the box lottery list by sending a plain base request through the data source's
 * extra-base-data call, then forwards the result or error to the view.
 */
package presenter;

import callback.ResultCallback;
import com.dr.iptv.msg.req.BaseRequest;
import com.dr.iptv.msg.res.gold.BoxLotteryListResponse;

import com.cj.sg.opera.mvp.iview.IGoldBoxLotteryView;
import datasource.GeneralDataSource;

public class BoxLotteryListPresenter extends BasePresenter<GeneralDataSource, IGoldBoxLotteryView> implements ResultCallback<BoxLotteryListResponse> {

    public final BaseRequest request = new BaseRequest();

    public BoxLotteryListPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    @Override
    public void onSuccess(BoxLotteryListResponse result) {
        if (view != null) {
            view.onSuccess(result);
        }
    }

    @Override
    public void onFailed(String msg) {
        showNetworkError(msg);

        if (view != null) {
            view.onFailed(msg);
        }
    }

    /**
     * The same request object is sent on every call; the response comes back through this
     * presenter's onSuccess or onFailed.
     */
    public void loadBoxLotteryList() {
        dataSource.getExtraBaseData(request, this);
    }

}
