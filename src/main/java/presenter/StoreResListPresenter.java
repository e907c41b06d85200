/*
 * Pages through the current user's stored resources, filtered by resource type and media type.
 * loadStoreResList restarts at page 1 with 100 entries per page, and loadMore advances while
 * hasMore allows. Each success recomputes hasMore before the view handles the page.
 */
package presenter;

import account.AppState;
import account.DeviceInfo;
import account.UserBean;
import callback.ResultCallback;
import com.dr.iptv.msg.req.user.store.StoreResListRequest;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.vo.AlbumVo;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.util.PageBean;

import com.cj.sg.opera.mvp.iview.ICollectView;
import datasource.GeneralDataSource;

public class StoreResListPresenter extends BasePresenter<GeneralDataSource, ICollectView> implements ResultCallback<ResListResponse> {

    public final StoreResListRequest request = new StoreResListRequest();

    public boolean hasMore;

    public StoreResListPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    /**
     * User id and project are taken from AppState on each fresh load. The type filters stay in the
     * shared request, so later pages use the same filters.
     */
    public void loadStoreResList(int resType, int mediaType) {
        UserBean userBean = AppState.getInstance().getUserInfo();
        DeviceInfo deviceInfo = AppState.getInstance().getDeviceInfo();
        request.setUserId(userBean.getBestMemberId());
        request.setResType(resType);
        request.setMediaType(mediaType);
        request.setProject(deviceInfo.getAppCode());
        request.setPageSize(100);
        request.setCur(1);
        dataSource.getStoreResList(request, this);
    }

    /**
     * Sends nothing before a success has reported more pages; the page number raised here stays in
     * the request.
     */
    public void loadMore() {
        if (!isHasMore()) {
            return;
        }

        int current = request.getCur();
        request.setCur(current + 1);
        dataSource.getStoreResList(request, this);
    }

    public StoreResListRequest getRequest() {
        return request;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    @Override
    public void onSuccess(ResListResponse result) {
        // Computed before the view callback, so the view can query isHasMore for the page it
        // receives.
        hasMore = hasMorePages(result);
        if (view != null) {
            view.onSuccess(result);
        }
    }

    /**
     * The first bean present among the list, album and plain page beans decides; e.g. page 4 of 4
     * gives false, and so does a null response.
     */
    public final boolean hasMorePages(ResListResponse result) {
        if (result != null) {
            PageBean<ResVo> listpb = result.getListpb();
            if (listpb != null) {
                return listpb.getCur() < listpb.getTotalPage();
            }

            PageBean<AlbumVo> albpb = result.getAlbpb();
            if (albpb != null) {
                return albpb.getCur() < albpb.getTotalPage();
            }

            PageBean<ResVo> pb = result.getPb();
            if (pb != null) {
                return pb.getCur() < pb.getTotalPage();
            }
        }

        return false;
    }

    @Override
    public void onFailed(String msg) {
        showNetworkError(msg);

        if (view != null) {
            view.onFailed(msg);
        }
    }

}
