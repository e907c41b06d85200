/*
 * Result pair: the popup list response or an error message.
 */
package view;

import com.dr.iptv.msg.res.PopupListResponse;

/**
 * Callback pair for the popups of one position.
 */
public interface PopupListView {
    void onSuccess(PopupListResponse response);

    void onFailed(String s);
}
