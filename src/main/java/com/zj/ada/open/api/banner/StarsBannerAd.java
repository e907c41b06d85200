/*
 * Declares callbacks that report a banner ad being shown, failing to show, clicked and closed.
 */
package com.zj.ada.open.api.banner;

import com.zj.ada.ads.ErrorBody;

public interface StarsBannerAd {

    interface BannerAdListener {
        void onBannerAdShow();

        void onBannerAdShowError(ErrorBody adInfo);

        void onBannerAdClick();
        void onBannerAdClose();
    }

}
