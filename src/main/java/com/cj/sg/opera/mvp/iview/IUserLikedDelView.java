/*
 * View callback for removing a like: base response on success, failure text otherwise.
 */
package com.cj.sg.opera.mvp.iview;

import com.dr.iptv.msg.res.base.Response;

public interface IUserLikedDelView {
    void onSuccess(Response response);

    void onFailed(String s);
}
