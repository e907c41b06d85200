/*
 * A countdown task bound to a PreDrawView. When run, it zeroes the view's recorded down and up
 * coordinates, then calls updateState with state 2.
 */
package com.zj.ada.ads;

import com.zj.ada.deeplink.CountdownConfig;
import com.zj.ada.view.PreDrawView;

public class ResetStateTask extends CountdownConfig {

    public final PreDrawView adState;

    public ResetStateTask(PreDrawView adState, long countDownInterval) {
        super(countDownInterval);
        this.adState = adState;
    }

    @Override
    public void run() {
        adState.upY = 0;
        adState.upX = 0;
        adState.downY = 0;
        adState.downX = 0;
        PreDrawView.updateState(adState, 2);
    }

}
