/*
 * Receives the outcome of an image load: a decoded bitmap, raw bytes or a failure.
 */
package com.zj.ads.common.utils;

import android.graphics.Bitmap;

public interface ImageLoadCallback {
    void onBitmapLoaded(Bitmap bitmap);
    void onBytesLoaded(byte[] bytes);
    void onLoadFailed();
}
