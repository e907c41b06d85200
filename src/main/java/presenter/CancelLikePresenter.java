/*
 * Removes a like for one resource and forwards the plain Response to IUserLikedDelView. cancelLike
 * fills the shared request with code and type and calls removeUserLiked with the presenter as
 * callback. On failure, a network error is shown before the view is told.
 */
package presenter;

import callback.ResultCallback;
import com.dr.iptv.msg.req.user.AddUserLikedRequest;
import com.dr.iptv.msg.res.base.Response;
import com.cj.sg.opera.mvp.iview.IUserLikedDelView;
import datasource.GeneralDataSource;

public class CancelLikePresenter extends BasePresenter<GeneralDataSource, IUserLikedDelView> implements ResultCallback<Response> {
    /**
     * The removal call takes the same request type as adding a like. It is reused, so each call
     * overwrites code and type.
     */
    public final AddUserLikedRequest request = new AddUserLikedRequest();

    public CancelLikePresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    public void cancelLike(String resCode, int resType) {
        request.setResType(resType);
        request.setResCode(resCode);
        dataSource.removeUserLiked(request, this);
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
}
