/*
 * Declares the callbacks for a shown reward video ad, including completion, skip and whether the
 * reward is valid.
 */
package com.zj.ada.open.api.reward;

import com.zj.ada.ads.ErrorBody;

public interface StarsRewardVideoAd {

    interface RewardAdListener {
        void onAdShow();

        void onVideoError(ErrorBody adInfo);

        void onAdClick();
        void onAdClose();

        void onVideoComplete();

        void onRewardArrived(boolean rewardValid);

        void onAdSkip();
    }

}
