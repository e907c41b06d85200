/*
 * Close-button handler that reports the close before finishing the RewardActivity, so the report
 * runs before finish() is called.
 */
package com.zj.ada.ads;

import android.view.View;

import com.zj.ada.open.widget.ad.reward.RewardActivity;

public class RewardCloseClickListener implements View.OnClickListener {
    public final RewardActivity activity;
    public RewardCloseClickListener(RewardActivity rewardActivity) {
        this.activity = rewardActivity;
    }
    @Override
    public void onClick(View view) {
        this.activity.reportClose("", null);
        this.activity.finish();
    }

}
