/*
 * View callback receiving a list response through onListSuccess, or failure text.
 */
package com.cj.sg.opera.mvp.iview;

import com.dr.iptv.msg.res.list.ListResponse;

public interface IMenuListView {
    void onListSuccess(ListResponse response);

    void onFailed(String s);
}
