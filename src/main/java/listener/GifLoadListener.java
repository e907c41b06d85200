/*
 * Glide RequestListener for GIF loads that only logs. Failures go out with their exception at
 * error level, successes with their data source at info level.
 */
package listener;

import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Logs the outcome of a GIF load into the given view. Glide still sets the image or the error
 * drawable itself.
 */
public class GifLoadListener implements RequestListener<GifDrawable> {
    public static final String TAG = "GifLoadListener";
    /**
     * Used only in the failure log text; this listener never changes the view.
     */
    private final ImageView imageView;

    public GifLoadListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        Log.e(TAG, "load failed: " + model + " into " + imageView, e);
        // Returning false leaves the outcome to Glide's usual handling.
        return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        // The data source tells a memory or disk cache hit from a remote or local load.
        Log.i(TAG, "loaded: " + model + " from " + dataSource);
        return false;
    }
}
