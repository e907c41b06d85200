/*
 * Drives a StarsCountdownImageView countdown: each tick stores the remaining fraction in the view
 * and requests a redraw, and finishing notifies the view's callback when one is set.
 */
package com.zj.ada.ads;

import com.zj.ada.deeplink.CountdownConfig;
import com.zj.ada.open.widget.StarsCountdownImageView;

public class CountdownImageTimer extends CountdownConfig {
    public final StarsCountdownImageView view;
    public CountdownImageTimer(StarsCountdownImageView starsCountdownImageView, long millisInFuture, long interval) {
        super(millisInFuture, interval);
        this.view = starsCountdownImageView;
    }
    @Override
    public void onFinish() {
        if (this.view.callBack != null) {
            this.view.callBack.onCountdownFinished();
        }
    }

    @Override
    public void onTick(long remaining) {
        try {
            // For example, 3000 ms left of a 5000 ms countdownTime gives 0.6; postInvalidate
            // allows the call from a non-UI thread.
            this.view.progress = ((float) remaining) / ((float) this.view.countdownTime);
            this.view.postInvalidate();
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
        }
    }

}
