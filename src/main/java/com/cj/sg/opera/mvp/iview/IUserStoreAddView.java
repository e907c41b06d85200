/*
 * View callback receiving the store add response, or failure text on error.
 */
package com.cj.sg.opera.mvp.iview;

import com.dr.iptv.msg.res.user.store.StoreAddResponse;

public interface IUserStoreAddView {
    void onSuccess(StoreAddResponse response);
    void onFailed(String s);
}
