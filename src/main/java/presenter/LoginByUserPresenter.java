/*
 * Logs in the member held in AppState and forwards the MemberInfoResponse to LoginByUserCallback.
 * loginByUser checks that a member id exists, then sends a member login request with the presenter
 * as callback. Results and failures go straight to the callback, with no network error shown.
 */
package presenter;

import account.AppState;
import account.UserBean;
import android.text.TextUtils;
import callback.ResultCallback;
import com.dr.iptv.msg.req.user.init.MemberLoginRequest;
import com.dr.iptv.msg.res.user.info.MemberInfoResponse;
import contract.LoginByUserCallback;
import datasource.GeneralDataSource;

public class LoginByUserPresenter extends BasePresenter<GeneralDataSource, LoginByUserCallback> implements ResultCallback<MemberInfoResponse> {

    public static final String TAG = "LoginByUserPresenter";

    public LoginByUserPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    public void loginByUser() {
        UserBean userInfo = AppState.getInstance().getUserInfo();
        String memberId = userInfo.getMemberId();
        // The member id is only checked here. Without one, the callback gets onFailed with an
        // empty message and nothing is sent.
        if(TextUtils.isEmpty(memberId)){
            onFailed("");
            return;
        }
        // The request is sent without any field set in this method.
        MemberLoginRequest request = new MemberLoginRequest();
        dataSource.loginMember(request, this);
    }


    @Override
    public void onSuccess(MemberInfoResponse result) {
        if (view != null) {
            view.onSuccess(result);
        }
    }


    @Override
    public void onFailed(String error) {
        // Failures are passed on without showing a network error.
        if (view != null) {
            view.onFailed(error);
        }
    }
}
