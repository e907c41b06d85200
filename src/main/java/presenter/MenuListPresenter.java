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
    public String TAG = "MenuListPresenter";

    public MenuListPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    /**
     * Sets code, user, project and page size on the shared request; the current page is left
     * unchanged.
     */
    public void loadData(String code, int pageSize) {
        Log.i(TAG, "getData: " + code);
        UserBean userBean = AppState.getInstance().getUserInfo();
        DeviceInfo deviceInfo = AppState.getInstance().getDeviceInfo();
        request.setCode(code);
        request.setUserId(userBean.getBestMemberId());
        request.setProject(deviceInfo.getAppCode());
        request.setPageSize(pageSize);
        dataSource.getList(request, this);
    }

    /**
     * Only runs when the last response reported more data; cur is raised by one before the call.
     */
    public void loadMore() {
        if (!isHasMoreData()) return;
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
        if (view != null) {
            view.onSuccess(result);
        }
    }

    @Override
    public void onFailed(String error) {
        showNetworkError(error);
        if (view != null) {
            view.onFailed(error);
        }
    }
}
