/*
 * Loads the user's play history page by page for IHistoryView. loadPlayHistory fills the shared
 * request with user, resource type, media type, app code and page size, and loadMore advances cur
 * on that same request. onSuccess works out whether more pages remain from the first page bean
 * present in the response, and loadMore is ignored while that is false.
 */
package presenter;

import account.AppState;
import account.DeviceInfo;
import account.UserBean;
import callback.ResultCallback;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.msg.req.user.play.PlayHisResListRequest;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.vo.AlbumVo;
import com.dr.iptv.util.PageBean;
import com.cj.sg.opera.mvp.iview.IHistoryView;
import datasource.GeneralDataSource;
import log.Logger;

public class PlayHistoryPresenter extends BasePresenter<GeneralDataSource, IHistoryView> implements ResultCallback<ResListResponse> {

    public final PlayHisResListRequest request = new PlayHisResListRequest();
    /**
     * False until a successful response reports more pages.
     */
    public boolean hasMoreData;
    public String TAG = "PlayListPresenter";

    public PlayHistoryPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    /**
     * cur is not reset, so a reload asks for the page the shared request last held.
     */
    public void loadPlayHistory(int resType, int mediaType, int pageSize) {
        UserBean userBean = AppState.getInstance().getUserInfo();
        DeviceInfo deviceInfo = AppState.getInstance().getDeviceInfo();
        request.setUserId(userBean.getBestMemberId());
        request.setResType(resType);
        request.setMediaType(mediaType);
        request.setProject(deviceInfo.getAppCode());
        request.setPageSize(pageSize);

        dataSource.getPlayHisResList(request, this);
    }

    /**
     * No pending flag is kept here. Each call with hasMoreData true advances cur and sends a
     * request, and a failed request leaves cur advanced.
     */
    public void loadMore() {
        if (!isHasMoreData()) return;
        int cur = request.getCur();
        request.setCur(++cur);
        dataSource.getPlayHisResList(request, this);
    }

    public boolean isHasMoreData() {
        Logger.d(TAG, "isHasMoreData: " + hasMoreData);
        return hasMoreData;
    }

    @Override
    public void onSuccess(ResListResponse result) {
        // hasMoreData is set before the view is told, so a loadMore started from onSuccess sees the
        // new value.
        hasMoreData = checkHasMore(result);
        if (view != null) {
            view.onSuccess(result);
        }
    }

    /**
     * Checks listpb, then albpb, then pb, and the first non-null one decides. For example, cur 1
     * of totalPage 4 gives true, and cur 4 of 4 gives false.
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
        // Shows the error even with no view attached. Paging state is left unchanged.
        showNetworkError(error);
        if (view != null) {
            view.onFailed(error);
        }
    }

    public PlayHisResListRequest getRequest() {
        return request;
    }
}
