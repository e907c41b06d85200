/*
 * Records login and logout events for the user session. login sends an add-login request, and its
 * reply stores a log id in a static field. logout later sends that id back in an add-logout
 * request. The UserLoginCallback view is never called here: success only stores the id, failure
 * only shows a network error, and the logout reply is ignored.
 */
package presenter;

import callback.ResultCallback;
import com.dr.iptv.msg.req.AddUserLoginRequest;
import com.dr.iptv.msg.req.AddUserLogoutRequest;
import com.dr.iptv.msg.res.AddUserLoginResponse;
import com.dr.iptv.msg.res.base.Response;
import contract.UserLoginCallback;
import datasource.GeneralDataSource;

public class UserLoginPresenter extends BasePresenter<GeneralDataSource, UserLoginCallback> implements ResultCallback<AddUserLoginResponse> {

    public static final String TAG = "LoginAuthPresenter";

    /**
     * Static, so the id is shared by every instance and outlives the presenter that stored it.
     */
    public static String userLogId;

    public UserLoginPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }


    public void login() {
        // The request is sent without any field set in this method.
        AddUserLoginRequest request = new AddUserLoginRequest();
        dataSource.addUserLogin(request, this);
    }

    public void logout() {
        AddUserLogoutRequest request = new AddUserLogoutRequest();
        // Until a login reply has arrived, this sends a null log id.
        request.setUserLogId(userLogId);
        dataSource.addUserLogout(request, new ResultCallback<Response>() {
            @Override
            public void onSuccess(Response result) {

            }

            @Override
            public void onFailed(String error) {

            }
        });
    }


    @Override
    public void onSuccess(AddUserLoginResponse result) {
        // Overwritten by each successful login, so logout reports only the latest session.
        userLogId = result.getUserLogId();
    }

    @Override
    public void onFailed(String error) {
        // Only the error is shown. userLogId keeps its previous value.
        showNetworkError(error);
    }
}
