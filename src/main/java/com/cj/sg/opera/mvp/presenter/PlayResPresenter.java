/*
 * Asks the data source for playback details of one resource for the current user. The reply, or
 * the failure message, goes to the attached view, and a network-failure toast is shown on failure.
 */
package com.cj.sg.opera.mvp.presenter;

import com.cj.commlib.ConfigManager;
import com.cj.commlib.UserBean;
import com.cj.sg.opera.mvp.iview.IPlayResView;
import com.dr.iptv.msg.req.play.PlayResRequest;
import com.dr.iptv.msg.res.play.PlayResResponse;
import com.lib.callback.DRCallback;
import com.lib.datasource.GeneralDataSource;

public class PlayResPresenter extends AbstractPresenter<GeneralDataSource, IPlayResView> implements DRCallback<PlayResResponse> {


    private final PlayResRequest request=new PlayResRequest();

    public PlayResPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    public void getPlayRes(String resCode,int resType) {
        // The user bean is read from ConfigManager on each call, so it must exist before this
        // runs. The single request object is reused, and all three of its fields are overwritten
        // each time.
        UserBean userBean = ConfigManager.getInstant()
                .getUserBean();
        request.setUserId(userBean.getCurrentId());
        request.setResType(resType);
        request.setResCode(resCode);
        mDataSource.getPlayRes(request,this);
    }

    @Override
    public void onSuccess(PlayResResponse playResResponse) {
        if(mView != null){
            mView.onSuccess(playResResponse);
        }
    }

    @Override
    public void onFailed(String msg) {
        showNetFailedToast(msg);
        if(mView != null){
            mView.onFailed(msg);
        }
    }


}
