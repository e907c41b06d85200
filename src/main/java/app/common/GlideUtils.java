/*
 * Loads images into ImageViews with Glide from resource ids, Uris and string URLs. Strings first
 * go through resolveUrl, then branch on their suffix: a name ending in ".gif" goes to loadGif, and
 * anything else is parsed into a Uri for loadUriWithListener. Most loaders drop the call when the
 * view's context is null or is a finishing or destroyed activity, and use buildOptions(true) when
 * given no options. They size the request from the view's current width and height, scaled by
 * scaleFactor in the Uri and scaled-resource paths.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.cj.sg.opera.R;

import listener.GifLoadListener;
import listener.ImageLoadListener;

public class GlideUtils {
    public static final String TAG = "GlideUtils";
    /**
     * Multiplier applied to the view size by loadResourceScaled, loadUri and loadUriWithListener.
     * It is read when each request is built, so a change affects only later loads, and the default
     * 1 keeps the view's own size.
     */
    public static float scaleFactor = 1f;

    public static String resolveUrl(String url) {
        String baseImage = ServerConfig.BASE_URL;
        if (TextUtils.isEmpty(url))
            return baseImage;
        if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("file://")) {
            return baseImage + url;
        } else {
            return url;
        }
    }

    /**
     * Returns true only when the GIF path was taken, so callers can stop there. A false result
     * means nothing was started.
     */
    public static boolean loadIfGif(String baseImage, ImageView imageView, boolean forceRefreshMemeryImage, boolean serverLog) {
        if (isGifUrl(baseImage)) {
            RequestOptions requestOptions = buildOptions(forceRefreshMemeryImage);
            GifLoadListener targetListener = null;
            if (serverLog) {
                targetListener = new GifLoadListener(imageView);
            }
            loadGif(baseImage, imageView, requestOptions, targetListener);
            return true;
        }
        return false;
    }

    /**
     * Passing true skips the memory cache, so the image is decoded again from disk or source. Disk
     * caching stays AUTOMATIC either way, and a failed load shows R.drawable.logo.
     */
    public static RequestOptions buildOptions(boolean forceRefreshMemoryImage) {
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(forceRefreshMemoryImage)
                .error(R.drawable.logo);
        return requestOptions;
    }

    public static void loadResource(int id, ImageView imageView, RequestOptions requestOptions) {
        if (imageView == null)
            return;
        // Glide is bound to the application context, so the request follows the app lifecycle; the
        // activity state is therefore checked separately on the next line.
        Context context = imageView.getContext().getApplicationContext();
        if (isContextInvalid(imageView.getContext())) {
            return;
        }
        if (requestOptions == null)
            requestOptions = buildOptions(true);
        int datumWidth = imageView.getWidth();
        int datumHeight = imageView.getHeight();
        // Uses the view's unscaled pixel size, unlike loadResourceScaled.
        requestOptions = requestOptions.override(datumWidth, datumHeight);
        Glide.with(context)
                .load(id)
                .apply(requestOptions)
                .into(imageView);
    }
    public static boolean loadGif(String url, ImageView imageView, RequestOptions requestOptions, GifLoadListener targetListener) {
        if (TextUtils.isEmpty(url) || !url.endsWith(".gif"))
            return false;
        if (requestOptions == null)
            requestOptions = buildOptions(true);
        // Binds Glide to the view's own context rather than the application context, so the
        // request follows that host's lifecycle.
        RequestBuilder<GifDrawable> builder = Glide.with(imageView.getContext())
                .asGif();
        if (targetListener != null)
            builder = builder.listener(targetListener);
        builder.load(url)
                .apply(requestOptions)
                .into(imageView);
        return true;
    }

    public static void loadResourceScaled(int id, ImageView imageView, RequestOptions requestOptions) {
        if (imageView == null || id <= 0)
            return;
        if (isContextInvalid(imageView.getContext())) {
            return;
        }
        if (requestOptions == null)
            requestOptions = buildOptions(true);
        Context context = imageView.getContext().getApplicationContext();
        int datumWidth = imageView.getWidth();
        int datumHeight = imageView.getHeight();
        // Each side is multiplied and truncated by the int cast. A 300 by 200 view at 0.5 requests
        // 150 by 100, and a 201-wide view at 0.75 gets 150.
        requestOptions = requestOptions.override((int) (datumWidth * scaleFactor), (int) (datumHeight * scaleFactor));
        Glide.with(context)
                .load(id)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void loadUri(Uri uri, ImageView imageView, RequestOptions requestOptions) {
        if (imageView == null || uri == null)
            return;
        if (isContextInvalid(imageView.getContext())) {
            return;
        }
        if (requestOptions == null)
            requestOptions = buildOptions(true);
        Context context = imageView.getContext().getApplicationContext();

        int targetWidth = imageView.getWidth();
        int targetHeight = imageView.getHeight();

        RequestManager requestManager = Glide.with(context);

        requestOptions = requestOptions.override((int) (targetWidth * scaleFactor), (int) (targetHeight * scaleFactor));

        requestManager
                .load(uri)
                .apply(requestOptions)
                .into(imageView);
    }
    public static void loadUriWithListener(Uri uri, ImageView imageView, RequestOptions requestOptions, boolean serverLog){
        if (imageView == null || uri == null)
            return;
        if (isContextInvalid(imageView.getContext())) {
            return;
        }
        if (requestOptions == null)
            requestOptions = buildOptions(true);
        Context context = imageView.getContext().getApplicationContext();

        int targetWidth = imageView.getWidth();
        int targetHeight = imageView.getHeight();

        RequestManager requestManager = Glide.with(context);

        requestOptions = requestOptions.override((int) (targetWidth * scaleFactor), (int) (targetHeight * scaleFactor));
        RequestBuilder<Drawable> builder = requestManager
                .load(uri);
        // The ImageLoadListener is attached only when serverLog is true, and it is added before
        // the options are applied.
        if(serverLog)
            builder = builder.addListener(new ImageLoadListener(imageView));
        builder.apply(requestOptions)
                .into(imageView);
    }
    /**
     * Empty input is rejected here before resolving. GIFs load with the memory cache skipped and
     * no listener. Other images go through loadUrlWithFlag with logging off, which calls
     * resolveUrl a second time on the already resolved string.
     */
    public static void loadUrl(String baseImage, ImageView imageView){
        if(imageView == null)
            return;
        if (TextUtils.isEmpty(baseImage)){
            return;
        }
        if (isContextInvalid(imageView.getContext())) {
            return;
        }
        baseImage = resolveUrl(baseImage);
        if (loadIfGif(baseImage, imageView,true ,false)) {
            return;
        }
        loadUrlWithFlag(baseImage, imageView, false);
    }
    public static void loadUrlWithOptions(String baseImage, ImageView imageView, RequestOptions requestOptions) {
        if (imageView == null)
            return;
        baseImage = resolveUrl(baseImage);
        if (TextUtils.isEmpty(baseImage))
            return;
        // There is no GIF branch on this path. The caller's options, or buildOptions(true) when
        // they are null, reach loadUri.
        Uri uri = Uri.parse(baseImage);
        loadUri(uri, imageView,requestOptions);

    }
    public static void loadUrlWithFlag(String baseImage, ImageView imageView, Boolean serverLog){
        if (imageView == null)
            return;
        baseImage = resolveUrl(baseImage);
        if (TextUtils.isEmpty(baseImage))
            return;
        Uri uri = Uri.parse(baseImage);
        loadUriWithListener(uri, imageView,null ,serverLog);
    }
    /**
     * Returns true for a null context or an activity that is finishing or destroyed. Any other
     * context, such as the application context, counts as valid.
     */
    public static boolean isContextInvalid(Context context) {
        if (context == null)
            return true;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isDestroyed() || activity.isFinishing();
        }
        return false;
    }

    /**
     * The match is case-sensitive, so a name ending in ".GIF" takes the regular drawable path.
     */
    public static boolean isGifUrl(String url) {
        return !TextUtils.isEmpty(url) && url.endsWith(".gif");
    }
}
