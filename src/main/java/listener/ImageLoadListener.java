/*
 * Glide RequestListener for drawable loads that logs each outcome and makes the target view
 * visible on success.
 */
package listener;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Logs the outcome of an image load into the given view and shows the view once its image is
 * ready (callers keep it invisible while it loads). Glide still sets the image or the error
 * drawable itself.
 */
public class ImageLoadListener implements RequestListener<Drawable> {
    public static final String TAG = "ImageLoadListener";
    private final ImageView imageView;

    public ImageLoadListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Failures only log; the view is not made visible here, so it stays hidden if the caller
        // hid it.
        Log.e(TAG, "load failed: " + model + " into " + imageView, e);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Log.i(TAG, "loaded: " + model + " from " + dataSource);
        // Runs before Glide sets the drawable, because returning false lets Glide update the
        // target after this call. A failed load leaves the view's visibility as it was.
        imageView.setVisibility(View.VISIBLE);
        return false;
    }
}
