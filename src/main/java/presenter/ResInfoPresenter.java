/*
 * Loads the details of one resource for the current user and app project and forwards the response
 * or error to the view.
 */
package presenter;

import account.AppState;
import account.DeviceInfo;
import account.UserBean;
import callback.ResultCallback;
import com.dr.iptv.msg.req.res.ResInfoRequest;
import com.dr.iptv.msg.res.res.ResInfoResponse;

import com.cj.sg.opera.mvp.iview.IResInfoView;
import datasource.GeneralDataSource;

public class ResInfoPresenter extends BasePresenter<GeneralDataSource, IResInfoView> implements ResultCallback<ResInfoResponse> {

    public final ResInfoRequest request = new ResInfoRequest();

    public ResInfoPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    /**
     * User id and project code are read from AppState on every call, so the next request carries
     * whatever login is current. The resource and album codes are sent as given, without empty
     * checks.
     */
    public void loadResInfo(String code, int resType, String albumCode) {
        UserBean userBean = AppState.getInstance().getUserInfo();
        DeviceInfo deviceInfo = AppState.getInstance().getDeviceInfo();

        request.setUserId(userBean.getBestMemberId());
        request.setResType(resType);
        request.setResCode(code);
        request.setAlbumCode(albumCode);
        request.setProject(deviceInfo.getAppCode());
        dataSource.getResInfo(request, this);
    }

    @Override
    public void onSuccess(ResInfoResponse result) {
        if (view != null) {
            view.onSuccess(result);
        }
    }

    @Override
    public void onFailed(String msg) {
        showNetworkError(msg);

        if (view != null) {
            view.onFailed(msg);
        }
    }

}
