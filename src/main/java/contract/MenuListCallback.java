/*
 * Two-method callback: onSuccess gets the list response, onFailed a message.
 */
package contract;

import com.dr.iptv.msg.res.list.ListResponse;

/**
 * Callback pair for a menu list.
 */
public interface MenuListCallback {
    void onSuccess(ListResponse response);

    void onFailed(String s);
}
