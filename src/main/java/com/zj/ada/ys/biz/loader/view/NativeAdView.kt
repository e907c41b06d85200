/*
 * Native ad layout views: root, nullable title and description, image list; SDK container and
 * volume view default to null, and release does nothing.
 */
package com.zj.ada.ys.biz.loader.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

interface NativeAdView {

    fun getRootView(): View

    fun getAdSdkContainer(): ViewGroup? = null

    fun getTitleView(): TextView?

    fun getDescriptionView(): TextView?

    fun getImageViews(): MutableList<ImageView>

    fun getAdVideoVolumeView(): ImageView? = null

    fun release() {
        // nothing to do
    }
}
