/*
 * Asks the data source to remove a like for one resource and passes the reply on to the attached
 * view. The request has the same type the add presenter uses. A failure calls showNetFailedToast
 * first, then onFailed on the view.
 */
package com.cj.sg.opera.mvp.presenter;

import com.cj.sg.opera.mvp.iview.IUserLikedDelView;
import com.dr.iptv.msg.req.user.AddUserLikedRequest;
import com.dr.iptv.msg.res.base.Response;
import com.lib.callback.DRCallback;
import com.lib.datasource.GeneralDataSource;

public class UserLikedDelPresenter extends AbstractPresenter<GeneralDataSource, IUserLikedDelView> implements DRCallback<Response> {
    /**
     * Reused by every call, so each getData overwrites the code and type sent by the previous one.
     */
    private final AddUserLikedRequest request = new AddUserLikedRequest(); //初始化

    public UserLikedDelPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    public void getData(String resCode, int resType) {
        request.setResType(resType);
        request.setResCode(resCode);
        mDataSource.delUserLiked(request, this);
    }

    @Override
    public void onSuccess(Response response) {
        if (mView != null) {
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
