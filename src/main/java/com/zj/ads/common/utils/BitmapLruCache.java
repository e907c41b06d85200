/*
 * LruCache of bitmaps keyed by string whose size unit is kilobytes, so maxSize is a KB budget.
 */
package com.zj.ads.common.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapLruCache extends LruCache<String, Bitmap> {
    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public final int sizeOf(String key, Bitmap value) {
        // E.g. a 100x100 ARGB_8888 bitmap is 40000 bytes, counted as 39 KB by integer division.
        return value.getByteCount() / 1024; // KB
    }
}
