/*
 * Runnable that hands raw image bytes, possibly null, to the callback's onBytesLoaded; a null
 * callback does nothing.
 */
package com.zj.ads.common.utils;

public final class BytesDeliveryTask implements Runnable {
    public final ImageLoadCallback callback;
    public final byte[] data;

    public BytesDeliveryTask(ImageLoadCallback callback, byte[] data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onBytesLoaded(data);
        }
    }
}
