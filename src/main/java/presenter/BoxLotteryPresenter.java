/*
 * Fetches box lottery data by sending a plain base request through the data source's base-data
 * call, then forwards the result or error to the view.
 */
package presenter;

import callback.ResultCallback;
import com.dr.iptv.msg.req.BaseRequest;
import com.dr.iptv.msg.res.gold.BoxLotteryResponse;

import com.cj.sg.opera.mvp.iview.IGoldBoxLotView;
import datasource.GeneralDataSource;

public class BoxLotteryPresenter extends BasePresenter<GeneralDataSource, IGoldBoxLotView> implements ResultCallback<BoxLotteryResponse> {

    public final BaseRequest request = new BaseRequest();

    public BoxLotteryPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    @Override
    public void onSuccess(BoxLotteryResponse result) {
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
     * The response comes back through this presenter's onSuccess or onFailed, and both drop it if
     * the view has been detached.
     */
    public void loadBoxLottery() {
        dataSource.getBaseData(request, this);
    }

}
