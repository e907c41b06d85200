package presenter;

import callback.ResultCallback;
import com.dr.iptv.msg.req.user.AddUserLikedRequest;
import com.dr.iptv.msg.res.base.Response;
import contract.UnlikeCallback;
import datasource.GeneralDataSource;

public class CancelLikePresenter extends BasePresenter<GeneralDataSource, UnlikeCallback> implements ResultCallback<Response> {
    public final AddUserLikedRequest request = new AddUserLikedRequest();

    public CancelLikePresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    /**
     * Uses the same request type as adding a like. resType and resCode overwrite the shared
     * request, and the result reaches the view only while it is attached.
     */
    public void cancelLike(String resCode, int resType) {
        request.setResType(resType);
        request.setResCode(resCode);
        dataSource.addUserLiked(request, this);
    }

    @Override
    public void onSuccess(Response result) {
        if (view != null) {
            view.onLoaded(result);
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
