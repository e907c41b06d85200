/*
 * Lifecycle and user-action hooks that an ad's controller must implement.
 */
package com.zj.ada.ads;

public interface AdController {
    void release();

    void onAdStart();

    void onAdPause();

    void onAdClicked();

    void onAdSkipped();

    void onAdShown();

    void closeAd();
}
