/*
 * Loads the user's play history in pages of 50 through one shared request: getData fills user,
 * project, types and size and sends it, onSuccess records whether more pages remain, and
 * getMoreData increments cur and resends. getData does not set cur, so a repeat call sends
 * whatever page the request last held. Responses and failures reach the bound view when one is
 * set.
 */
package com.cj.sg.opera.mvp.presenter;

import com.cj.commlib.ConfigManager;
import com.cj.commlib.ProjectBean;
import com.cj.commlib.UserBean;
import com.cj.sg.opera.mvp.iview.IHistoryView;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.prisazo.libweb.util.LogUtils;
import com.dr.iptv.msg.req.user.play.PlayHisResListRequest;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.vo.AlbumVo;
import com.dr.iptv.util.PageBean;
import com.lib.callback.DRCallback;
import com.lib.datasource.GeneralDataSource;

public class HistoryPresenter extends AbstractPresenter<GeneralDataSource, IHistoryView>
        implements DRCallback<ResListResponse> {

    /**
     * Log tag used by isHasMoreData.
     */
    private String TAG = "PlayListPresenter";
    private final PlayHisResListRequest request = new PlayHisResListRequest();
    private boolean hasMoreData;

    public HistoryPresenter(GeneralDataSource generalDataSource) {
        super(generalDataSource);
    }


    public void getData(int resType,int mediaType) {
        UserBean userBean = ConfigManager.getInstant().getUserBean();
        ProjectBean projectBean = ConfigManager.getInstant().getProjectBean();
        request.setUserId(userBean.getCurrentId());
        request.setResType(resType);
        // The mediaType argument does not reach the request; getMediaType decides the value sent.
        request.setMediaType(getMediaType(mediaType,resType));
        request.setProject(projectBean.getProject());
        request.setPageSize(50);
        mDataSource.getHistoryListData(request,this);
    }

    public PlayHisResListRequest getRequest() {
        return request;
    }

    @Override
    public void onSuccess(ResListResponse response) {
        hasMoreData = setHasMoreData(response);
        if (mView != null) {
            mView.onSuccess(response);
        }
    }

    /**
     * The first non-null of listpb, albpb and pb decides; for example with listpb null, albpb cur
     * 2 of totalPage 5 gives true, and all three null gives false.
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
        // Incremented before sending, and left as is if onFailed follows.
        int cur = request.getCur() + 1;
        request.setCur(cur);
        mDataSource.getHistoryListData(request,this);
    }

    public boolean isHasMoreData() {
        // Logs the flag on every check, including each getMoreData call.
        LogUtils.i(TAG, "isHasMoreData: " + hasMoreData);
        return hasMoreData;
    }


    /**
     * 始终使用媒体类型 2
     */
    private int getMediaType(int mediaType,int resType) {
        return 2;
    }



}
