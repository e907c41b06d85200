/*
 * View callback CollectPresenter feeds with each collected-list page, or failure text.
 */
package com.cj.sg.opera.mvp.iview;

import com.dr.iptv.msg.res.res.ResListResponse;

public interface ICollectView {

    void onSuccess(ResListResponse response);

    void onFailed(String s);
}
