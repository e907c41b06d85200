package com.zj.ads.common.utils;

/**
 * Reports failure to the callback, if one is set, on whichever thread runs it.
 */
public final class FailureDeliveryTask implements Runnable {
    public final ImageLoadCallback callback;

    public FailureDeliveryTask(ImageLoadCallback callback, Exception e) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onLoadFailed();
        }
    }
}
