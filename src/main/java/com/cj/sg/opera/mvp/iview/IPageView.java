/*
 * View callback receiving a page response on success, or failure text.
 */
package com.cj.sg.opera.mvp.iview;

import com.dr.iptv.msg.res.page.PageResponse;

public interface IPageView {
    void onSuccess(PageResponse response);

    void onFailed(String s);
}
