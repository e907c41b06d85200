/*
 * View callback receiving the store delete response, or failure text on error.
 */
package com.cj.sg.opera.mvp.iview;

import com.dr.iptv.msg.res.user.store.StoreDelResponse;

public interface IUserStoreDelView {
    void onSuccess(StoreDelResponse response);

    void onFailed(String s);
}
