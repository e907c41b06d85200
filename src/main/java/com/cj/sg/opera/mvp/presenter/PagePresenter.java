/*
 * Requests a page by its code and passes the reply or the failure message to the attached view,
 * showing a network-failure toast first when the request fails.
 */
package com.cj.sg.opera.mvp.presenter;

import android.text.TextUtils;

import com.cj.sg.opera.mvp.iview.IPageView;
import com.dr.iptv.msg.req.page.PageRequest;
import com.dr.iptv.msg.res.page.PageResponse;
import com.lib.callback.DRCallback;
import com.lib.datasource.GeneralDataSource;

public class PagePresenter extends AbstractPresenter<GeneralDataSource, IPageView> implements DRCallback<PageResponse> {
    private final PageRequest request=new PageRequest();
    public PagePresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    public void getData(String code) {
        // A null or empty code sends no request, so the view gets neither callback.
        if(TextUtils.isEmpty(code)){
            return;
        }
        request.setCode(code);

        mDataSource.getPage(request,this);
    }

    @Override
    public void onSuccess(PageResponse pageResponse) {
        if(mView != null){
            mView.onSuccess(pageResponse);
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
