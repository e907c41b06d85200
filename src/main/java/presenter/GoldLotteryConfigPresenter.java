/*
 * Fetches the gold lottery activity configuration through the data source's base-settings call,
 * using a plain base request, and forwards the result or error to the view.
 */
package presenter;

import callback.ResultCallback;
import com.cj.sg.opera.protocal.bean.gold.GoldLotteryConfigResponse;
import com.dr.iptv.msg.req.BaseRequest;

import com.cj.sg.opera.mvp.iview.IGoldLotteryConfigView;
import datasource.GeneralDataSource;

public class GoldLotteryConfigPresenter extends BasePresenter<GeneralDataSource, IGoldLotteryConfigView> implements ResultCallback<GoldLotteryConfigResponse> {

    public final BaseRequest request = new BaseRequest();

    public GoldLotteryConfigPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    @Override
    public void onSuccess(GoldLotteryConfigResponse result) {
        if (view != null) {
            view.onSuccess(result);
        }
    }

    @Override
    public void onFailed(String msg) {
        // The toast appears only for connect failures, but the view receives every failure
        // message, even a null or empty one.
        showNetworkError(msg);

        if (view != null) {
            view.onFailed(msg);
        }
    }

    /**
     * 获取活动配置
     */
    public void loadLotteryConfig() {
        dataSource.getBaseSettings(request, this);
    }

}
