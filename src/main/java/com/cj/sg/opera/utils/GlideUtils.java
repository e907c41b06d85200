/*
 * Provides Glide wrappers that load images into an ImageView from a URL, a Uri or a resource id.
 * Relative URLs get the ImageLoad.url_pix prefix through checkUrl. The decode size is overridden
 * to the view's current width and height times scale_v. Default options use automatic disk
 * caching, an optional memory-cache skip and the logo as the error image, and URLs ending in
 * ".gif" are routed to GIF decoding.
 */
package com.cj.sg.opera.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cj.sg.opera.R;

public class GlideUtils {

    private static final String TAG = "GlideUtils";
    /**
     * Multiplier on the view size passed to override; 1.0 keeps it, while 0.5 would turn a 400x300
     * view into a 200x150 decode.
     */
    private static float scale_v = 1.0f;


    /**
     * Returns true when the GIF path was taken, so the caller stops there.
     */
    private static boolean checkWithGif(String url, ImageView view, boolean skipMemoryCache) {

        if (!TextUtils.isEmpty(url) && url.endsWith(".gif")) {
            loadGif(url, view, getRequestOptions(skipMemoryCache));
            return true;
        }
        return false;
    }

    /**
     * Matches only a lowercase ".gif" at the very end, so a query string after the extension
     * misses. It does not run checkUrl itself, and null options fall back to skipping the memory
     * cache.
     */
    public static boolean loadGif(String url, ImageView view, RequestOptions options) {
        if (!TextUtils.isEmpty(url) && url.endsWith(".gif")) {
            if (options == null) {
                options = getRequestOptions(true);
            }
            Glide.with(view.getContext())
                    .asGif()
                    .load(url)
                    .apply(options)
                    .into(view);
            return true;
        }
        return false;
    }

    /**
     * Loads the resource with the normal decoder rather than asGif, sized to the view.
     */
    public static void loadGif(int id, ImageView view, RequestOptions options) {
        if (view == null) {
            return;
        }
        if (options == null) {
            options = getRequestOptions(true);
        }
        // The size is read at call time, so a view not yet laid out reports 0 for both.
        options = options.override(view.getWidth(), view.getHeight());
        Glide.with(view.getContext())
                .load(id)
                .apply(options)
                .into(view);
    }


    /**
     * 按视图尺寸加载图片
     *
     * @param url             图片Url
     * @param view            显示视图
     * @param errorResourceId 占位及加载失败时显示的图片
     * @param skipMemoryCache 是否跳过内存缓存
     */
    public static void loadPicture(String url, ImageView view, int errorResourceId, boolean skipMemoryCache) {

        if (view == null) {
            return;
        }

        // The size is captured before the URL check.
        final int width = view.getWidth();
        final int height = view.getHeight();

        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = checkUrl(url);
        RequestOptions requestOptions = getRequestOptions(skipMemoryCache);
        // The same resource serves as placeholder and error image, replacing the logo from the
        // defaults; this overload never takes the GIF path.
        requestOptions = requestOptions.override((int) (width * scale_v), (int) (height * scale_v))
                .placeholder(errorResourceId)
                .error(errorResourceId);
        Glide.with(view.getContext())
                .load(url)
                .apply(requestOptions)
                .into(view);
    }


    public static void loadPicture(String url, ImageView view) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }

        url = checkUrl(url);

        // The GIF check runs after normalisation, so a relative ".gif" path is loaded with its
        // prefix.
        if (checkWithGif(url, view, true)) {
            return;
        }


        RequestOptions requestOptions = getRequestOptions(true);
        int width = (int) (view.getWidth() * scale_v);
        int height = (int) (view.getHeight() * scale_v);

        requestOptions = requestOptions.override(width, height);

        Glide.with(view.getContext())
                .load(url)
                .apply(requestOptions)
                .into(view);
    }

    public static void loadPicture(String url, ImageView view, RequestOptions options) {
        if (view == null) {
            return;
        }
        url = checkUrl(url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Parses the normalised string into a Uri and lets the Uri overload apply the size
        // override.
        loadPicture(Uri.parse(url), view, options);
    }


    public static void loadPicture(Uri uri, ImageView view, RequestOptions options) {
        if (view == null) {
            return;
        }
        if (uri == null) {
            return;
        }
        if (options == null) {
            options = getRequestOptions(true);
        }

        Glide.with(view.getContext())
                .load(uri)
                .apply(options.override((int) (view.getWidth() * scale_v), (int) (view.getHeight() * scale_v)))
                .into(view);
    }


    public static void loadPicture(int res, ImageView view, RequestOptions options) {
        if (view == null) {
            return;
        }
        // Valid resource ids are positive, so zero or negative ids are ignored.
        if (res <= 0) {
            return;
        }
        if (options == null) {
            options = getRequestOptions(true);
        }

        Glide.with(view.getContext())
                .load(res)
                .apply(options.override((int) (view.getWidth() * scale_v), (int) (view.getHeight() * scale_v)))
                .into(view);
    }

    /**
     * Absolute http, https and file URLs pass unchanged; anything else is prefixed, so "a/b.jpg"
     * becomes url_pix + "a/b.jpg". Empty input yields the bare prefix.
     */
    public static String checkUrl(String url) {
        String url_pix = ImageLoad.url_pix;
        if (TextUtils.isEmpty(url)) {
            return url_pix;
        }
        if (!(url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://"))) {
            url = url_pix + url;
        }
        return url;
    }


    /**
     * A new instance is built on each call, so a caller's override or placeholder never leaks into
     * other loads; b true skips the memory cache.
     */
    public static RequestOptions getRequestOptions(boolean b) {
        return new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(b)
                .error(R.drawable.logo);
    }

}
