/*
 * Runnable that hands a loaded bitmap to an ImageLoadCallback, turning a null or recycled bitmap
 * into onLoadFailed; a null callback does nothing.
 */
package com.zj.ads.common.utils;

import android.graphics.Bitmap;

public final class BitmapDeliveryTask implements Runnable {
    public final Bitmap bitmap;
    public final ImageLoadCallback callback;

    public BitmapDeliveryTask(Bitmap bitmap, ImageLoadCallback callback) {
        this.bitmap = bitmap;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The check is made when the task runs, so a bitmap recycled after the task was created is
        // also reported as a failure.
        if (bitmap == null || bitmap.isRecycled()) {
            if (callback != null) {
                RuntimeException exception = new RuntimeException("bitmap is null or recycled");
               callback.onLoadFailed();
            }
        } else {
            if (callback != null) {
                callback.onBitmapLoaded(bitmap);
            }
        }
    }
}
