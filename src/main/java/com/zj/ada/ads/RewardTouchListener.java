/*
 * Records touch positions on the reward activity for click reporting. On press it stores downX and
 * downY and marks the click's down time; on release it does the same with the up values.
 */
package com.zj.ada.ads;

import android.view.MotionEvent;
import android.view.View;

import com.zj.ada.model.ClickInfo;
import com.zj.ada.open.widget.ad.reward.RewardActivity;

public class RewardTouchListener implements View.OnTouchListener {
    public final RewardActivity activity;

    public RewardTouchListener(RewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.downX = event.getX();
            activity.downY = event.getY();
            final ClickInfo clickInfo = activity.clickInfo;
            if (clickInfo != null) {
                clickInfo.markDownTime();
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.upX = event.getX();
            activity.upY = event.getY();
            final ClickInfo clickInfo = activity.clickInfo;
            if (clickInfo != null) {
                clickInfo.markUpTime();
            }
        }
        // Returns false so the event is not consumed and the view's own click handling still
        // receives it.
        return false;
    }
}
