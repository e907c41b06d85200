/*
 * Result pair for a gold detail request: the parsed list, or an error message.
 */
package view;

import com.cj.sg.opera.protocal.bean.gold.GoldDetailListResponse;

/**
 * Callback pair for the gold detail list.
 */
public interface GoldDetailCallback {
    void onSuccess(GoldDetailListResponse response);

    void onFailed(String s);
}
