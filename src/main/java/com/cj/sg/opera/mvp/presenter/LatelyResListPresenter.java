/*
 * Loads recently updated resources of one type page by page and forwards each response to the
 * attached view. getData sends the first request, getMoreData reuses the same request object with
 * the next page index, and the data source answers both through onSuccess and onFailed. Two flags
 * link these calls: the has-more flag gates further paging, and the loading flag blocks
 * overlapping page requests and tells onFailed whether to undo the page step.
 */
package com.cj.sg.opera.mvp.presenter;

import com.cj.sg.opera.mvp.iview.ILatelyResListView;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.msg.req.res.LatelyResListRequest;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.vo.AlbumVo;
import com.dr.iptv.util.PageBean;
import com.lib.callback.DRCallback;
import com.lib.datasource.GeneralDataSource;

public class LatelyResListPresenter extends AbstractPresenter<GeneralDataSource, ILatelyResListView> implements DRCallback<ResListResponse> {

    private final LatelyResListRequest request=new LatelyResListRequest();
    private boolean isHasMore;
    private boolean isLoadingMore;
    public LatelyResListPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    /**
     * Sets only the resource type; page size and page index are whatever the shared request
     * already holds, so callers set the page size through getRequest before calling this.
     */
    public void getData(int resType){
        request.setResType(resType);
        mDataSource.resGetLately(request,this);
    }

    @Override
    public void onSuccess(ResListResponse resListResponse) {
        // The has-more flag is worked out from the reply's page counters, so a null reply, or one
        // with no page bean, stops getMoreData from paging further.
        isHasMore = setHasMoreData(resListResponse);
        isLoadingMore = false;
        if(mView != null){
            mView.onSuccess(resListResponse);
        }
    }

    @Override
    public void onFailed(String msg) {
        showNetFailedToast(msg);
        if(isLoadingMore){
            request.setCur(request.getCur() - 1);
            isLoadingMore = false;
        }
        if(mView != null){
            mView.onFailed(msg);
        }
    }
    public void getMoreData() {
        // Returns while a page is in flight, so repeated calls can't skip page numbers; two quick
        // calls at page 1 send page 2 only once.
        if(!isHasMoreData() || isLoadingMore){
            return;
        }
        // The page index lives on the shared request. Each call moves on from the last page asked
        // for; a failed request steps the index back so the page is asked for again.
        isLoadingMore = true;
        int cur = request.getCur();
        cur++;
        request.setCur(cur);
        mDataSource.resGetLately(request,this);
    }

    /**
     * Checks the three page beans in a fixed order (video set list, image set list, then video
     * list) and uses the first one that is not null. With cur 2 and totalPage 3 it returns true;
     * with cur 3 of 3 it returns false. A null reply, or one with none of the three beans, gives
     * false.
     */
    private boolean setHasMoreData(ResListResponse resListResponse) {
        boolean hasData = false;
        if(resListResponse != null){
            PageBean<ResVo> listpb = resListResponse.getListpb();
            if(listpb != null){//返回的是视频集列表
                hasData = listpb.getCur() < listpb.getTotalPage();
                return hasData;
            }
                PageBean<AlbumVo> albpb =resListResponse.getAlbpb();
                if(albpb != null){//返回的是图片集列表
                    hasData = albpb.getCur() <albpb.getTotalPage();
                    return hasData;
                }
                PageBean<ResVo> pb = resListResponse.getPb();

                if(pb != null){//返回的是视频列表
                    hasData = pb.getCur()<pb.getTotalPage();
                    return hasData;
                }
        }
        return hasData;
    }

    public boolean isHasMoreData() {
        return isHasMore;
    }

    public LatelyResListRequest getRequest() {
        return request;
    }
}
