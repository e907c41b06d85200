/*
 * Countdown for RewardActivity that, on finishing, zeroes the activity's recorded down and up
 * touch coordinates and then calls reportClick(2, true).
 */
package com.zj.ada.ads;

import com.zj.ada.deeplink.CountdownConfig;
import com.zj.ada.open.widget.ad.reward.RewardActivity;

public class RewardCountdown extends CountdownConfig {
    public final RewardActivity activity;
    public RewardCountdown(RewardActivity rewardActivity, long millis) {
        super(millis);
        this.activity = rewardActivity;
    }
    @Override
    public void onFinish() {
        this.activity.upY = 0.0f;
        this.activity.upX = 0.0f;
        this.activity.downY = 0.0f;
        this.activity.downX = 0.0f;
        this.activity.reportClick(2, true);
    }

}
