/*
 * Searches resources by a key and type for the current user and pages through the matches.
 * searchRes starts over at page 1 with 30 entries per page, and loadMore asks for the next page
 * while hasMore allows. Each success recomputes hasMore from the response's page beans before the
 * view sees it.
 */
package presenter;

import account.AppState;
import account.DeviceInfo;
import account.UserBean;
import callback.ResultCallback;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.msg.req.search.ResListRequest;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.vo.AlbumVo;
import com.dr.iptv.util.PageBean;

import com.cj.sg.opera.mvp.iview.ISearchView;
import datasource.GeneralDataSource;

public class ResSearchPresenter extends BasePresenter<GeneralDataSource, ISearchView> implements ResultCallback<ResListResponse> {

    public final ResListRequest request = new ResListRequest();

    public boolean hasMore;

    public ResSearchPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    /**
     * 搜索
     */
    public void searchRes(String key, int type) {
        UserBean userBean = AppState.getInstance().getUserInfo();
        DeviceInfo deviceInfo = AppState.getInstance().getDeviceInfo();

        request.setUserId(userBean.getBestMemberId());
        request.setProject(deviceInfo.getAppCode());
        request.setLetter(key);
        request.setResType(type);
        request.setPageSize(30);
        request.setCur(1);
        dataSource.getResList(request, this);
    }

    /**
     * Does nothing until a success has reported more pages; e.g. after page 1 of 3 it asks for
     * page 2.
     */
    public void loadMore() {
        if (!isHasMore()) {
            return;
        }

        int current = request.getCur();
        request.setCur(current + 1);
        dataSource.getResList(request, this);
    }

    public ResListRequest getRequest() {
        return request;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    @Override
    public void onSuccess(ResListResponse result) {
        // Set before onSuccess, so the view can read isHasMore for the page it is drawing.
        hasMore = hasMorePages(result);
        if (view != null) {
            view.onSuccess(result);
        }
    }

    /**
     * Checks the list bean first, then the album bean, then the plain bean, and the first one
     * present decides; a null response means no more pages.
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
