/*
 * Sends a WeChat bind request carrying the given code through the gold data source and reports the
 * outcome to the bind view.
 */
package presenter;

import callback.ResultCallback;
import com.cj.sg.opera.protocal.bean.gold.GoldWeChatBindRequest;
import com.cj.sg.opera.protocal.bean.gold.GoldWeChatBindResponse;

import view.GoldWeChatBindView;
import gold.GoldPresenter;

public class GoldWeChatBindPresenter extends BasePresenter<GoldPresenter, GoldWeChatBindView> implements ResultCallback<GoldWeChatBindResponse> {

    public final GoldWeChatBindRequest request = new GoldWeChatBindRequest();

    public GoldWeChatBindPresenter(GoldPresenter dataSource) {
        super(dataSource);
    }

    /**
     * The code is written into the shared request before the call, so a second bind replaces the
     * earlier code; the code is not checked for empty.
     */
    public void bindWeChat(String code) {
        request.code = code;
        dataSource.bindWeChat(request, this);
    }

    @Override
    public void onSuccess(GoldWeChatBindResponse result) {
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

}
