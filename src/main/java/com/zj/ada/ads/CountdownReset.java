/*
 * Countdown that, on finishing, zeroes the presenter's stored down and up touch coordinates and
 * then calls reportClick(0, true).
 */
package com.zj.ada.ads;

import com.zj.ada.deeplink.CountdownConfig;
import com.zj.ada.presenter.AdDetailPresenter;

public class CountdownReset extends CountdownConfig {
    public final AdDetailPresenter presenter;
    public CountdownReset(AdDetailPresenter presenter, long millis) {
        super(millis);
        this.presenter = presenter;
    }
    @Override
    public void onFinish() {
        this.presenter.upY = 0.0f;
        this.presenter.upX = 0.0f;
        this.presenter.downY = 0.0f;
        this.presenter.downX = 0.0f;
        this.presenter.reportClick(0, true);
    }

}
