/*
 * Shows loaded images on a view. Bitmaps go into an ImageView or become any other view's
 * background, bytes play as a GIF only on a GifImageView, and failures leave the view unchanged.
 */
package com.zj.ads.common.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.zj.ads.core.ui.gif.GifImageView;

public final class ImageViewTarget implements ImageLoadCallback {

    public final View view;

    public ImageViewTarget(View view) {
        this.view = view;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // Null or recycled bitmaps are skipped and the view keeps what it shows.
        if (bitmap != null && !bitmap.isRecycled()) {
            if (view instanceof ImageView) {
                ((ImageView) view).setImageBitmap(bitmap);
            } else {
                view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
            }
        }
    }

    @Override
    public void onBytesLoaded(byte[] data) {
        if(data == null) return;
        // Bytes are used only by GifImageView; other views ignore them.
        if (view instanceof GifImageView) {
            ((GifImageView) view).setBytes(data);
            ((GifImageView) view).startAnimation();
        }
    }

    @Override
    public void onLoadFailed() {

    }
}
