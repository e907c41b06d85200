package com.zj.ada.ads;

import com.zj.ada.deeplink.CacheManager;
import com.zj.ada.init.RewardAdLoader;

public class ModeChangeListener implements CacheManager.CacheCallback {
    public final RewardAdLoader target;

    public ModeChangeListener(RewardAdLoader rewardAdLoader) {
        this.target = rewardAdLoader;
    }

    @Override
    public void onResult(boolean z) {
        // callbackState becomes 1 for a true result and 2 for a false one.
        this.target.callbackState = z ? 1 : 2;
    }
}
