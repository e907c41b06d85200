/*
 * Sends a like for one resource through GeneralDataSource and hands the outcome to the attached
 * IUserLikedAddView. addLike fills the single shared request and passes the presenter itself as
 * the callback. On failure, a network error is shown before the view is told.
 */
package presenter;

import callback.ResultCallback;
import com.dr.iptv.msg.req.user.AddUserLikedRequest;
import com.dr.iptv.msg.res.base.Response;
import com.cj.sg.opera.mvp.iview.IUserLikedAddView;
import datasource.GeneralDataSource;

public class AddLikePresenter extends BasePresenter<GeneralDataSource, IUserLikedAddView> implements ResultCallback<Response> {
    /**
     * One instance is reused for every call, so each addLike overwrites the code and type sent
     * last time.
     */
    public final AddUserLikedRequest request = new AddUserLikedRequest();

    public AddLikePresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    public void addLike(String resCode, int resType) {
        request.setResType(resType);
        request.setResCode(resCode);
        dataSource.addUserLikedItem(request, this);
    }

    @Override
    public void onSuccess(Response result) {
        if (view != null) {
            view.onSuccess(result);
        }
    }

    @Override
    public void onFailed(String error) {
        // The error is shown here even if no view is attached.
        showNetworkError(error);
        if (view != null) {
            view.onFailed(error);
        }
    }
}
