/*
 * Two-method callback: onSuccess gets the login-report response, onFailed a message.
 */
package contract;

import com.dr.iptv.msg.res.AddUserLoginResponse;

/**
 * Callback pair for reporting a user login or logout.
 */
public interface UserLoginCallback {
    void onSuccess(AddUserLoginResponse response);

    void onFailed(String s);
}
