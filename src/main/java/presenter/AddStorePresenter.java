/*
 * Adds a resource to the current user's store list and reports the StoreAddResponse to
 * IUserStoreAddView. addStore reads the user and device from the AppState singleton at call time
 * and fills the shared request with member id, resource, source type and app code. It then sends
 * the request with the presenter as callback. On failure, a network error is shown before the view
 * is told.
 */
package presenter;

import account.AppState;
import account.DeviceInfo;
import account.UserBean;
import callback.ResultCallback;
import com.dr.iptv.msg.req.user.store.StoreAddRequest;
import com.dr.iptv.msg.res.user.store.StoreAddResponse;
import com.cj.sg.opera.mvp.iview.IUserStoreAddView;
import datasource.GeneralDataSource;

public class AddStorePresenter extends BasePresenter<GeneralDataSource, IUserStoreAddView> implements ResultCallback<StoreAddResponse> {

    public final StoreAddRequest request = new StoreAddRequest();

    public AddStorePresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    /**
     * 添加我的收藏
     * @param resCode 资源CODE
     * @param resType 资源类型
     * @param sourceTypeCode 来源编号
     */
    public void addStore(String resCode, int resType,  int sourceTypeCode) {
        // User and device are looked up on every call, so a change of login between calls is
        // picked up.
        UserBean userBean = AppState.getInstance().getUserInfo();
        DeviceInfo deviceInfo = AppState.getInstance().getDeviceInfo();

        request.setUserId(userBean.getBestMemberId());
        request.setResType(resType);
        request.setResCode(resCode);
        request.setSourceType(sourceTypeCode);//来源编号

        // The project field carries the device's app code, the same value the other store and
        // history requests use.
        request.setProject(deviceInfo.getAppCode());
        // The reply arrives in onSuccess or onFailed below.
        dataSource.addStore(request, this);
    }

    @Override
    public void onSuccess(StoreAddResponse result) {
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
