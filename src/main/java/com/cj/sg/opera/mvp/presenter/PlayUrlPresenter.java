/*
 * Requests a play URL for a resource code and mask, and reports back to the attached view.
 * onSuccess accepts a reply only when it is non-null, flagged successful and carries play resource
 * data. Anything else goes through onFailed, so the view has a single failure path and the toast
 * is shown in every failure case.
 */
package com.cj.sg.opera.mvp.presenter;

import com.cj.sg.opera.mvp.iview.IPlayUrlView;
import com.dr.iptv.msg.req.play.GetPlayUrlRequest;
import com.dr.iptv.msg.res.play.GetPlayUrlResponse;
import com.lib.callback.DRCallback;
import com.lib.datasource.GeneralDataSource;

import java.util.Random;

public class PlayUrlPresenter extends AbstractPresenter<GeneralDataSource, IPlayUrlView> implements DRCallback<GetPlayUrlResponse> {
    private final GetPlayUrlRequest request=new GetPlayUrlRequest();
    String[] resCodes={"11009040000063","11009040000064","11009040000065","11009040000066","11009040000067","11009040000068","11009040000069"};

    public PlayUrlPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }


    public void getPlayUrl(String resCode,int mask) {
        request.setResCode(resCode);
        request.setMask(mask);
        mDataSource.getPlayUrl(request,this);
    }

    private String getResCode() {
            Random random=new Random();
            int i = random.nextInt(resCodes.length);
            if(i>resCodes.length){
               i=0;
            }
            return resCodes[i];
    }

    @Override
    public void onSuccess(GetPlayUrlResponse GetPlayUrlResponse) {

        // A reply with isSuccess true but no playres still goes to onFailed, with a fixed message.
        if(GetPlayUrlResponse != null && GetPlayUrlResponse.isSuccess() && GetPlayUrlResponse.getPlayres() != null){
            if(mView != null){
                mView.onSuccess(GetPlayUrlResponse);
            }
        }else{
            onFailed("获取播放地址失败");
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
