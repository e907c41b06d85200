/*
 * View callback receiving a resource list response, or failure text on error.
 */
package com.cj.sg.opera.mvp.iview;

import com.dr.iptv.msg.res.res.ResListResponse;

public interface IResListView {
    void onSuccess(ResListResponse response);

    void onFailed(String s);
}
