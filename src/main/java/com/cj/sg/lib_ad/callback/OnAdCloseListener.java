/*
 * Single callback BaseConfigAd fires when a dislike option is selected.
 */
package com.cj.sg.lib_ad.callback;

public interface OnAdCloseListener {

    void onClose();
}
