/*
 * View callback BoxLotteryTimeListPresenter feeds with the box lottery list, or failure text.
 */
package com.cj.sg.opera.mvp.iview;

import com.dr.iptv.msg.res.gold.BoxLotteryListResponse;

public interface IGoldBoxLotteryView {
    void onSuccess(BoxLotteryListResponse response);
    void onFailed(String s);
}
