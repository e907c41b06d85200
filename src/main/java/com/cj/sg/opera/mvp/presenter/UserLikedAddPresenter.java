/*
 * Asks the data source to add a like for one resource and passes the reply on to the attached
 * view. getData fills the single reused request and passes this presenter as the callback. A
 * failure calls showNetFailedToast first, then onFailed on the view.
 */
package com.cj.sg.opera.mvp.presenter;

import com.cj.sg.opera.mvp.iview.IUserLikedAddView;
import com.dr.iptv.msg.req.user.AddUserLikedRequest;
import com.dr.iptv.msg.res.base.Response;
import com.lib.callback.DRCallback;
import com.lib.datasource.GeneralDataSource;

public class UserLikedAddPresenter extends AbstractPresenter<GeneralDataSource, IUserLikedAddView> implements DRCallback<Response> {
    /**
     * Reused by every call, so each getData overwrites the code and type sent by the previous one.
     */
    private final AddUserLikedRequest request = new AddUserLikedRequest(); //初始化

    public UserLikedAddPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    public void getData(String resCode, int resType) {
        request.setResType(resType);
        request.setResCode(resCode); //资源ID
        mDataSource.addUserLiked(request, this);
    }

    @Override
    public void onSuccess(Response response) {
        if (mView != null) {
            // The view may be detached by the time the reply arrives; the null check skips
            // delivery in that case.
            mView.onSuccess(response);
        }
    }

    @Override
    public void onFailed(String msg) {
        showNetFailedToast(msg);
        if (mView != null) {
            mView.onFailed(msg);
        }
    }
}
