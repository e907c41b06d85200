/*
 * Deletes store entries for the current user and forwards the StoreDelResponse to
 * IUserStoreDelView. deleteStore fills the shared request with member id, resource type and app
 * code. It then picks between deleting the listed codes and a range of 1. getSourceType maps a
 * source name to the numeric code used by the store requests.
 */
package presenter;

import account.AppState;
import account.DeviceInfo;
import account.UserBean;
import callback.ResultCallback;
import com.dr.iptv.msg.req.user.store.StoreDelRequest;
import com.dr.iptv.msg.res.user.store.StoreDelResponse;
import com.cj.sg.opera.mvp.iview.IUserStoreDelView;
import datasource.GeneralDataSource;

public class DeleteStorePresenter extends BasePresenter<GeneralDataSource, IUserStoreDelView> implements ResultCallback<StoreDelResponse> {
    public final StoreDelRequest request = new StoreDelRequest();
    public String TAG = "PlayListPresenter";

    public DeleteStorePresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    /**
     * 删除收藏
     *
     * @param ids     收藏ID数组
     */
    public void deleteStore(String[] ids, int resType) {
        UserBean userBean = AppState.getInstance().getUserInfo();
        DeviceInfo deviceInfo = AppState.getInstance().getDeviceInfo();

        request.setUserId(userBean.getBestMemberId());
        request.setResType(resType);
        // A non-empty array sets the codes with range 0. A null or empty array sends range 1 and
        // does not touch codes, so codes set by an earlier call stay on the shared request.
        if (ids != null && ids.length > 0) {
            request.setCodes(ids);
            request.setRange(0);
        } else {
            request.setRange(1);
        }
        request.setProject(deviceInfo.getAppCode());
        dataSource.deleteStore(request, this);
    }

    @Override
    public void onSuccess(StoreDelResponse result) {
        if (view != null) {
            view.onSuccess(result);
        }
    }

    @Override
    public void onFailed(String error) {
        // The network error is shown even when no view is attached.
        showNetworkError(error);
        if (view != null) {
            view.onFailed(error);
        }
    }

    /**
     * @param sourceName 来源标识
     * @return 来源类型编号
     */
    public int getSourceType(String sourceName) {
        // Only the exact string "plist" gives 4. Any other name, including null, gives 2, since
        // equals is called on the literal.
        if ("plist".equals(sourceName)) {
            return 4;
        }
        return 2;
    }
}
