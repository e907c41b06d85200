/*
 * Connects cache download events to a RewardActivity. A ready video calls onAdResourceReady, while
 * an image download failure is only logged under the activity's logTag and does not notify the
 * activity.
 */
package com.zj.ada.ads;

import com.zj.ada.deeplink.CacheManager;
import com.zj.ada.open.widget.ad.reward.RewardActivity;

public class RewardDownloadCallback implements CacheManager.DownloadCallback {

    public final RewardActivity activity;

    public RewardDownloadCallback(RewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoReady() {
        activity.onAdResourceReady();
    }

    @Override
    public void onImageDownloadFailed() {
        AdUtils2.log(activity.logTag, "reward ad download image fail", new Object[0]);
    }
}
