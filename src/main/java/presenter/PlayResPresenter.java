/*
 * Presenter that fills one reusable PlayResRequest with the current user's id, the resource code
 * and the type, then sends it through the data source with itself as the callback. It relays
 * success or failure to the attached view. A failure first shows the base presenter's network
 * error.
 */
package presenter;

import com.dr.iptv.msg.req.play.PlayResRequest;
import com.dr.iptv.msg.res.play.PlayResResponse;

import account.AppState;
import callback.ResultCallback;
import datasource.GeneralDataSource;
import com.cj.sg.opera.mvp.iview.IPlayResView;

/**
 * Requests the playable resource for one code and type on behalf of the current user, and passes
 * the response to the view.
 */
public class PlayResPresenter extends BasePresenter<GeneralDataSource, IPlayResView> implements ResultCallback<PlayResResponse> {
    public final PlayResRequest request = new PlayResRequest();

    public PlayResPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    /**
     * The user id is read on every call; the one request object is overwritten each time.
     */
    public void getPlayRes(String resCode, int resType) {
        request.setUserId(AppState.getInstance().getUserInfo().getUserId());
        request.setResType(resType);
        request.setResCode(resCode);
        dataSource.getPlayRes(request, this);
    }

    @Override
    public void onSuccess(PlayResResponse response) {
        // The view may have been detached by the time the answer arrives; the response is then
        // dropped.
        if (view != null) {
            view.onSuccess(response);
        }
    }

    @Override
    public void onFailed(String msg) {
        // Shown whether or not a view is attached, before the view hears of the failure.
        showNetworkError(msg);
        if (view != null) {
            view.onFailed(msg);
        }
    }
}
