/*
 * Two-method callback: onSuccess gets the member info response, onFailed a message string.
 */
package contract;

import com.dr.iptv.msg.res.user.info.MemberInfoResponse;

/**
 * Callback pair for logging in a member by user id.
 */
public interface LoginByUserCallback {
    void onSuccess(MemberInfoResponse response);

    void onFailed(String s);
}
