/*
 * Runs the login-init call for a member and stores the returned product status on the current
 * user. login builds a fresh request from the AppState device and user info and sends it.
 * onSuccess first applies the status for this device's app code through setLoginInitUser and
 * setAuthStatus, then notifies LoginInitListener. Failures go to the listener only, with no
 * network error shown.
 */
package presenter;

import account.AppState;
import account.DeviceInfo;
import account.UserBean;
import android.text.TextUtils;
import android.util.Log;
import callback.ResultCallback;
import com.cj.commlib.utils.DateUtils;
import com.dr.iptv.msg.req.user.init.LoginInitRequest;
import com.dr.iptv.msg.res.user.init.LoginInitResponse;
import com.dr.iptv.msg.vo.ProStatus;
import contract.LoginInitListener;
import datasource.GeneralDataSource;
import java.util.Map;
import log.Logger;

public class LoginAuthPresenter extends BasePresenter<GeneralDataSource, LoginInitListener> implements ResultCallback<LoginInitResponse> {

    public static final String TAG = "LoginAuthPresenter";

    public LoginAuthPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    public void login(String memberId, String project) {
        // With no member id, no request is made and the listener gets onFailed with an empty
        // message.
        if (TextUtils.isEmpty(memberId)) {
            onFailed("");
            return;
        }
        LoginInitRequest request = buildLoginRequest(memberId, project);
        dataSource.loginInit(request, this);
    }

    /**
     * A new request is built on every call, so nothing carries over between logins.
     */
    public final LoginInitRequest buildLoginRequest(String memberId, String project) {
        DeviceInfo deviceInfo = AppState.getInstance().getDeviceInfo();
        LoginInitRequest request = new LoginInitRequest();
        UserBean userInfo = AppState.getInstance().getUserInfo();
        // The project goes in as a one-element array, and only when it is non-empty. Otherwise the
        // field is left unset.
        if (!TextUtils.isEmpty(project)) {
            request.setProject(new String[]{project});
        }
        request.setPlatform(deviceInfo.getAppType());
        request.setResolution(deviceInfo.getPlatformCode());
        request.setMidwareVersion(deviceInfo.getModel());
        // Fetched once and sent twice, as the MAC address and as the set-top box number.
        String macAddress = deviceInfo.fetchMacAddress();
        request.setMacAddr(macAddress);
        request.setUserToken(userInfo.getMemberToken());
        request.setDevice(deviceInfo.getMacAddress());
        request.setStbType(deviceInfo.getDeviceModel());
        request.setUserId(userInfo.getMemberId());
        request.setMemberId(memberId);
        request.setProVersion(deviceInfo.getDeviceId());
        request.setNodeCode(deviceInfo.getAgentCode());
        request.setStbNo(macAddress);
        request.setProvince(deviceInfo.getPayChannelCode());
        request.setEntryId(deviceInfo.getVersion());
        request.setChanel(deviceInfo.getChannelId());
        return request;
    }


    /**
     * Auth state is stored before the view is notified, so onSuccess already sees the updated user.
     */
    @Override
    public void onSuccess(LoginInitResponse result) {
        setLoginInitUser(result);
        if (view != null) {
            view.onSuccess(result);
        }
    }

    public final void setAuthStatus(Map<String, ProStatus> statusMap, String project) {
        Log.i(TAG, "setAuthStatus: ");
        // Returns without changing the user when the project is empty, the map is null or the map
        // has no entry for the project.
        if (TextUtils.isEmpty(project) || statusMap == null || !statusMap.containsKey(project))
            return;
        ProStatus proStatus = statusMap.get(project);
        // containsKey is true even for a key mapped to null, hence this second check.
        if (proStatus == null) return;
        UserBean userInfo = AppState.getInstance().getUserInfo();
        int order = proStatus.getOrder();
        // Only a positive order overwrites the auth state. Zero or a negative value keeps the
        // state already stored.
        if (order > 0) {
            userInfo.setAuthState(order);
        }
        String validDate = proStatus.getValidDate();
        if (!TextUtils.isEmpty(validDate)) {
            // The valid date is parsed as year-month-day into milliseconds. Both the text and the
            // millis go into the user's birth fields.
            long tempTime = DateUtils.parseToMillis(validDate, "yyyy-MM-dd");
            userInfo.setBirthDayText(validDate);
            userInfo.setBirthTime(tempTime);
        }
    }

    /**
     * 初始化用户信息到UserInfo
     *
     * @param result LoginInitResponse
     */
    public void setLoginInitUser(LoginInitResponse result) {
        Logger.d(TAG, "setLoginInitUser: ");
        // A null or unsuccessful response changes nothing, yet onSuccess still passes it on to the
        // listener.
        if (result == null || !result.isSuccess()) {
            return;
        }
        DeviceInfo deviceInfo = AppState.getInstance().getDeviceInfo();
        String appCode = deviceInfo.getAppCode();
        Map<String, ProStatus> statusMap = result.getStatusMap();
        // The status entry is chosen by this device's app code, not by the project passed to
        // login.
        setAuthStatus(statusMap, appCode);
    }

    /**
     * Logs the member info for non-VIP users.
     */
    public void logSysUserMember() {
        UserBean userInfo = AppState.getInstance().getUserInfo();
        // Only non-VIP users get their device hash logged. VIP users produce no log line.
        if (!userInfo.isVip()) {
            Log.i(TAG, "sysUserMember: " + userInfo.getDeviceHash());
        }
    }

    @Override
    public void onFailed(String error) {
        // Unlike most presenters here, no network error is shown on failure.
        if (view != null) {
            view.onFailed(error);
        }
    }
}
