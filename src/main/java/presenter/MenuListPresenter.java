package presenter;

import account.AppState;
import account.DeviceInfo;
import account.UserBean;
import android.util.Log;
import callback.ResultCallback;
import com.dr.iptv.msg.req.list.ListRequest;
import com.dr.iptv.msg.res.list.ListResponse;
import contract.MenuListCallback;
import datasource.GeneralDataSource;
import log.Logger;

public class MenuListPresenter extends BasePresenter<GeneralDataSource, MenuListCallback> implements ResultCallback<ListResponse> {

    public final ListRequest request = new ListRequest();
    public boolean hasMoreData;
    private boolean loadingMore;
    public String TAG = "MenuListPresenter";

    public MenuListPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    /**
     * Sets code, user, project and page size on the shared request, and goes back to the first
     * page.
     */
    public void loadData(String code, int pageSize) {
        Log.i(TAG, "getData: " + code);
        UserBean userBean = AppState.getInstance().getUserInfo();
        DeviceInfo deviceInfo = AppState.getInstance().getDeviceInfo();
        request.setCode(code);
        request.setUserId(userBean.getBestMemberId());
        request.setProject(deviceInfo.getAppCode());
        request.setPageSize(pageSize);
        request.setCur(1);
        loadingMore = false;
        dataSource.getList(request, this);
    }

    /**
     * Only runs when the last response reported more data and no next page is pending; cur is
     * raised by one before the call and lowered again if it fails.
     */
    public void loadMore() {
        if (!isHasMoreData() || loadingMore) return;
        loadingMore = true;
        int cur = request.getCur();
        request.setCur(++cur);
        dataSource.getList(request, this);
    }

    public boolean isHasMoreData() {
        Logger.d(TAG, "isHasMoreData: " + hasMoreData);
        return hasMoreData;
    }


    @Override
    public void onSuccess(ListResponse result) {
        // The server's flag decides paging, and it is set before the view is told.
        hasMoreData = result.isHasMoreData();
        loadingMore = false;
        if (view != null) {
            view.onSuccess(result);
        }
    }

    @Override
    public void onFailed(String error) {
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
