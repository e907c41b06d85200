/*
 * Fetches a paged menu list by code and hands each reply to the attached view. getData starts a
 * list from the request's initial page, and getMoreData moves the same request on one page at a
 * time. The onSuccess and onFailed callbacks update the has-more and loading flags that decide
 * whether the next getMoreData call goes out.
 */
package com.cj.sg.opera.mvp.presenter;

import android.util.Log;

import com.cj.commlib.ConfigManager;
import com.cj.commlib.ProjectBean;
import com.cj.commlib.UserBean;
import com.cj.sg.opera.mvp.iview.IMenuListView;
import com.prisazo.libweb.util.LogUtils;
import com.dr.iptv.msg.req.list.ListRequest;
import com.dr.iptv.msg.res.list.ListResponse;
import com.lib.callback.DRCallback;
import com.lib.datasource.GeneralDataSource;

public class MenuListPresenter extends AbstractPresenter<GeneralDataSource, IMenuListView> implements DRCallback<ListResponse> {

    private final    ListRequest mListRequest=new ListRequest();
    /**
     * Records the page index a fresh request starts with, so getData can restore it after paging
     * has moved the shared request on.
     */
    private final    int         mFirstCur=mListRequest.getCur();
    private          boolean     mLoadingMore;
    private          boolean     hasMoreData;
    private          String      TAG     ="MenuListPresenter";

    public MenuListPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    /**
     * User and project are read from ConfigManager on every call, so both beans must exist before
     * this runs. The page index is reset to the request's first page here, so each list starts
     * from its beginning.
     */
    public void getData(String code,int pageSize){
        Log.i(TAG, "getData: "+code);
        UserBean userBean = ConfigManager.getInstant()
                .getUserBean();
        ProjectBean projectBean = ConfigManager.getInstant()
                .getProjectBean();
        mListRequest.setCode(code);
        mListRequest.setCur(mFirstCur);
        // Clearing the loading flag lets a new list start paging again even if a load-more call
        // was still marked as pending.
        mLoadingMore=false;
        mListRequest.setUserId(userBean.getCurrentId());
        mListRequest.setProject(projectBean.getProject());
        mListRequest.setPageSize(pageSize);
        mDataSource.getListData(mListRequest,this);
    }


    @Override
    public void onSuccess(ListResponse listResponse) {
        // The server's own has-more flag is used as it is, with no page-counter comparison.
        hasMoreData=listResponse.isHasMoreData();
        mLoadingMore=false;
        if(mView != null){
            mView.onListSuccess(listResponse);
        }
    }

    @Override
    public void onFailed(String msg) {
        if(mLoadingMore){
            // Undoes the increment made by getMoreData, so the next call asks for the same page
            // again; a failed request for page 3 leaves the index at 2.
            mListRequest.setCur(mListRequest.getCur()-1);
            mLoadingMore=false;
        }
        showNetFailedToast(msg);
        if(mView != null){
            mView.onFailed(msg);
        }
    }


    public void getMoreData() {
        // Skips the call while a page is in flight, so two quick calls cannot advance the index
        // twice.
        if(!isHasMoreData() || mLoadingMore){
            return;
        }
        mLoadingMore=true;
        int cur = mListRequest.getCur();
        cur++;
        mListRequest.setCur(cur);
        mDataSource.getListData(mListRequest,this);
    }

    public boolean isHasMoreData() {
        LogUtils.i(TAG, "isHasMoreData: "+hasMoreData);
        return hasMoreData;
    }

}
