/*
 * Loads the recently visited resource list page by page for ILatelyResListView. loadLately sends
 * the shared request for a resource type, and loadMore advances its cur field for the next page.
 * onSuccess records from the response whether more pages remain, and onFailed rolls back a failed
 * page advance. hasMoreData and loadingMore tie the three together, so loadMore does nothing until
 * a success has reported further pages.
 */
package presenter;

import callback.ResultCallback;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.msg.req.res.LatelyResListRequest;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.vo.AlbumVo;
import com.dr.iptv.util.PageBean;
import com.cj.sg.opera.mvp.iview.ILatelyResListView;
import datasource.GeneralDataSource;

/**
 * 最近访问
 */
public class LatelyPresenter extends BasePresenter<GeneralDataSource, ILatelyResListView> implements ResultCallback<ResListResponse> {

    public final LatelyResListRequest request = new LatelyResListRequest();
    /**
     * False until the first successful response, so loadMore is ignored until then.
     */
    public boolean hasMoreData;
    /**
     * True from loadMore until its reply arrives, which blocks a second page request and marks
     * which failures must undo the cur change.
     */
    private boolean loadingMore;

    public LatelyPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    /**
     * Neither cur nor loadingMore is reset here, so a reload asks for whatever page the shared
     * request last held.
     */
    public void loadLately(int resType) {
        request.setResType(resType);
        dataSource.getLatelyResList(request, this);
    }

    public LatelyResListRequest getRequest() {
        return request;
    }

    /**
     * Requests the next page only when the last response had more and no next page is pending;
     * cur goes up by one before the call and down again if it fails.
     */
    public void loadMore() {
        if (!isHasMoreData() || loadingMore) return;
        loadingMore = true;
        int cur = request.getCur();
        request.setCur(++cur);
        dataSource.getLatelyResList(request, this);
    }

    public boolean isHasMoreData() {
        return hasMoreData;
    }

    @Override
    public void onSuccess(ResListResponse result) {
        // Set before notifying the view, so paging checks made from onSuccess use this result.
        hasMoreData = checkHasMore(result);
        loadingMore = false;
        if (view != null) {
            view.onSuccess(result);
        }
    }

    /**
     * The first non-null page bean decides, in the order listpb, albpb, pb. For example, cur 2 of
     * totalPage 3 gives true and cur 3 of 3 gives false. A null response or no page bean at all
     * gives false.
     */
    public final boolean checkHasMore(ResListResponse result) {
        if (result == null) {
            return false;
        }
        PageBean<ResVo> listpb = result.getListpb();
        if (listpb != null) {
            return listpb.getCur() < listpb.getTotalPage();
        }
        //专辑列表
        PageBean<AlbumVo> albpb = result.getAlbpb();
        if (albpb != null) {
            return albpb.getCur() < albpb.getTotalPage();
        }
        PageBean<ResVo> pb = result.getPb();
        return pb != null && pb.getCur() < pb.getTotalPage();
    }

    @Override
    public void onFailed(String error) {
        // Only a failed loadMore steps cur back. A failed loadLately leaves the page number as it
        // was.
        if (loadingMore) {
            request.setCur(request.getCur() - 1);
            loadingMore = false;
        }
        showNetworkError(error);
        if (view != null) {
            view.onFailed(error);
        }
    }
}
