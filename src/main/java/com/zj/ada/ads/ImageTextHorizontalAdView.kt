/*
 * Inflates the image-text horizontal ad layout once, at construction, and hands its views out
 * through the NativeAdView getters. Every view is found by id in that single inflated root, and
 * release clears any Glide request on the ad image.
 */
package com.zj.ada.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zj.ada.ys.R
import com.zj.ada.ys.biz.loader.view.NativeAdView

class ImageTextHorizontalAdView(activity: Context) : NativeAdView {

    @JvmField
    val context: Context = activity
    /**
     * Inflated with no parent and not attached, so whoever uses getRootView must add it to a
     * container.
     */
    @JvmField
    val rootView = LayoutInflater.from(activity).inflate(
        R.layout.zjadc_image_text_horizontal_ad_view,
        null,
        false
    )

    @JvmField
    val adContainer: ViewGroup = rootView.findViewById(R.id.ad_container)
    @JvmField
    val adImage: ImageView = rootView.findViewById(R.id.ad_image)

    init {
        val adLabel: TextView = rootView.findViewById(R.id.ad_label)
    }

    @JvmField
    val closeButton: ImageView = rootView.findViewById(R.id.ad_close)
    @JvmField
    val titleView: TextView = rootView.findViewById(R.id.ad_title)
    @JvmField
    val subTitleView: TextView = rootView.findViewById(R.id.ad_sub_title)

    override fun getRootView(): View {
        return rootView
    }

    /**
     * Builds a new one-element list on each call.
     */
    override fun getImageViews(): List<ImageView> {
        return arrayListOf(adImage)
    }

    /**
     * The volume-view slot is filled by the view with id ad_close.
     */
    override fun getAdVideoVolumeView2(): ImageView {
        return closeButton
    }

    override fun getAdSdkContainer2(): ViewGroup? {
        return adContainer
    }

    /**
     * The title slot returns the view with id ad_sub_title, while getDescriptionView returns the
     * one with id ad_title.
     */
    override fun getTitleView(): TextView {
        return subTitleView
    }

    override fun getDescriptionView(): TextView {
        return titleView
    }

    /**
     * Glide errors are caught and printed so that release itself does not throw.
     */
    override fun release() {
        try {
            Glide.with(context).clear(adImage)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
