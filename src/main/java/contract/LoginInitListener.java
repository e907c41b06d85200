/*
 * Two-method callback: onSuccess gets the init response, onFailed a message.
 */
package contract;

import com.dr.iptv.msg.res.user.init.LoginInitResponse;

/**
 * Callback pair for the login init request.
 */
public interface LoginInitListener {
    void onSuccess(LoginInitResponse response);

    void onFailed(String s);
}
