/*
 * Loads the current user's collected resources in pages of 100: getData fills the shared request
 * and starts at page 1, onSuccess records whether more pages remain, and getMoreData advances cur
 * on that request and resends it. getMoreData does nothing until a response has reported more
 * pages. Responses and failures go to the bound view if one is set.
 */
package com.cj.sg.opera.mvp.presenter;

import com.cj.commlib.ConfigManager;
import com.cj.commlib.ProjectBean;
import com.cj.commlib.UserBean;
import com.cj.sg.opera.mvp.iview.ICollectView;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.msg.req.user.store.StoreResListRequest;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.vo.AlbumVo;
import com.dr.iptv.util.PageBean;
import com.lib.callback.DRCallback;
import com.lib.datasource.GeneralDataSource;

public class CollectPresenter extends AbstractPresenter<GeneralDataSource, ICollectView>
        implements DRCallback<ResListResponse> {

    /**
     * Exposed through getRequest; changes callers make carry into the next getData or getMoreData
     * call, though getData overwrites every field it sets.
     */
    private final StoreResListRequest request = new StoreResListRequest();
    private boolean hasMoreData;

    public CollectPresenter(GeneralDataSource generalDataSource) {
        super(generalDataSource);
    }

    /**
     * Overwrites user, filters, project and page size, and goes back to the first page. Assumes
     * ConfigManager returns non-null user and project beans.
     */
    public void getData(int resType,int mediaType) {
        UserBean userBean = ConfigManager.getInstant().getUserBean();
        ProjectBean projectBean = ConfigManager.getInstant().getProjectBean();
        request.setUserId(userBean.getCurrentId());
        request.setResType(resType);
        request.setMediaType(mediaType);
        request.setProject(projectBean.getProject());
        request.setPageSize(100);
        request.setCur(1);
        mDataSource.getCollectListData(request,this);
    }

    public StoreResListRequest getRequest() {
        return request;
    }

    @Override
    public void onSuccess(ResListResponse response) {
        // A null response or missing page beans set this to false, which stops getMoreData.
        hasMoreData = setHasMoreData(response);
        if (mView != null) {
            mView.onSuccess(response);
        }
    }

    /**
     * Checks listpb, then albpb, then pb, and uses only the first non-null one; for example listpb
     * cur 1 of 1 gives false even if pb would say 1 of 3.
     */
    private boolean setHasMoreData(ResListResponse response) {
        boolean hasMoreData = false;
        if (response != null) {
            PageBean<ResVo> listpb = response.getListpb();
            if (listpb != null) {
                if (listpb.getCur() < listpb.getTotalPage()) {
                    hasMoreData = true;
                }
            } else {
                PageBean<AlbumVo> albpb = response.getAlbpb();
                if (albpb != null) {
                    if (albpb.getCur() < albpb.getTotalPage()) {
                        hasMoreData = true;
                    }
                } else {
                    PageBean<ResVo> pb = response.getPb();
                    if (pb != null) {
                        if (pb.getCur() < pb.getTotalPage()) {
                            hasMoreData = true;
                        }
                    }
                }
            }
        }
        return hasMoreData;
    }

    @Override
    public void onFailed(String s) {
        showNetFailedToast(s);
        if (mView != null) {
            mView.onFailed(s);
        }
    }

    public void getMoreData() {
        if (!isHasMoreData()) {
            return;
        }
        // cur is incremented before the request is sent and is not rolled back in onFailed.
        int cur = request.getCur() + 1;
        request.setCur(cur);
        mDataSource.getCollectListData(request,this);
    }

    public boolean isHasMoreData() {
        return hasMoreData;
    }
}
