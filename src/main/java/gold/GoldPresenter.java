/*
 * Sends gold account requests through the GoldService passed to BaseDataSource, forwarding each
 * result or error message to a ResultCallback. Every subscription is handed to addDisposable from
 * the base class.
 */
package gold;

import com.cj.sg.opera.protocal.bean.gold.GoldDetailListRequest;
import com.cj.sg.opera.protocal.bean.gold.GoldWeChatBindRequest;

import api.GoldService;
import callback.ResultCallback;
import datasource.BaseDataSource;

public class GoldPresenter extends BaseDataSource<GoldService> {
    public GoldPresenter() {
        super(GoldService.getInstance());
    }

    public static GoldPresenter create() {
        return new GoldPresenter();
    }

    public void bindWeChat(GoldWeChatBindRequest request, ResultCallback callback) {
        addDisposable(api
                .bindWeChat(request, 5)
                .subscribe(callback::onSuccess, (e) -> {

                    // Only the exception message reaches the callback, and getMessage can be null
                    // for exceptions built without one.
                    callback.onFailed(e.getMessage());

                }));
    }

    public void loadDetailList(GoldDetailListRequest request, ResultCallback callback) {
        addDisposable(api
                .getGoldDetailList(request, 5)
                .subscribe(callback::onSuccess, (e) -> {

                    callback.onFailed(e.getMessage());

                }));
    }
}
