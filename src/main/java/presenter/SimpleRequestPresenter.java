/*
 * Fetches the base configuration and forwards the plain Response to IGoldLotteryView.
 * loadBaseConfig sends a shared request with the presenter as callback. On failure, a network
 * error is shown before the view is told.
 */
package presenter;

import callback.ResultCallback;
import com.dr.iptv.msg.req.BaseRequest;
import com.dr.iptv.msg.res.base.Response;
import com.cj.sg.opera.mvp.iview.IGoldLotteryView;
import datasource.GeneralDataSource;

public class SimpleRequestPresenter extends BasePresenter<GeneralDataSource, IGoldLotteryView> implements ResultCallback<Response> {

    /**
     * Sent as is, since no field is set on it anywhere here.
     */
    public final BaseRequest request = new BaseRequest();

    public SimpleRequestPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    @Override
    public void onSuccess(Response result) {
        if (view != null) {
            view.onSuccess(result);
        }
    }

    @Override
    public void onFailed(String error) {
        showNetworkError(error);
        if (view != null) {
            view.onFailed(error);
        }
    }

    public void loadBaseConfig() {
        dataSource.getBaseConfig(request, this);
    }

}
