/*
 * Adds onShow to the close callback, so one object hears both the start and the end of a displayed
 * ad.
 */
package com.cj.sg.lib_ad.callback;

/**
 * Show and close of one displayed ad (feed, banner, splash, interstitial). The close half is the
 * OnAdCloseListener the CSJ config ads take.
 */
public interface AdActionCallback extends OnAdCloseListener {
    void onShow();
}
