/*
 * View callback GoldLotteryConfigPresenter feeds with the lottery configuration response, or
 * failure text.
 */
package com.cj.sg.opera.mvp.iview;

import com.cj.sg.opera.protocal.bean.gold.GoldLotteryConfigResponse;

public interface IGoldLotteryConfigView {
    void onSuccess(GoldLotteryConfigResponse response);
    void onFailed(String s);

}
