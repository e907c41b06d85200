/*
 * Loads images from the url_pix prefix joined with a relative path, optionally circle-cropped,
 * without checking whether the path is already absolute.
 */
package com.cj.sg.opera.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoad {
    /**
     * Public and mutable; GlideUtils.checkUrl reads the same prefix, so changing it affects both
     * classes.
     */
    public static String url_pix = "http://ottphoto.example/HD/";

    public static void   loadImage(Context context,String image_Url, ImageView imageView){
        Glide.with(context).load(url_pix+image_Url).into(imageView);
    }
    public static void  loadImageCircle(Context context,String image_Url, ImageView imageView){
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(context).load(url_pix+image_Url).apply(options).into(imageView);
    }
}
