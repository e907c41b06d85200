/*
 * View callback BoxLotteryPresenter feeds with a box lottery response, or failure text.
 */
package com.cj.sg.opera.mvp.iview;

import com.dr.iptv.msg.res.gold.BoxLotteryResponse;

public interface IGoldBoxLotView {
    void onSuccess(BoxLotteryResponse response);
    void onFailed(String s);

}
