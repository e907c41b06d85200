/*
 * View callback GoldLotteryPresenter feeds with a plain base response, or failure text.
 */
package com.cj.sg.opera.mvp.iview;

import com.dr.iptv.msg.res.base.Response;

public interface IGoldLotteryView {
    void onSuccess(Response response);
    void onFailed(String s);

}
