/*
 * Describes a banner view that exposes its content, banner and image views, takes display
 * settings, and has prepare and release hooks.
 */
package com.zj.ada.ys.biz.loader.view

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.zj.ada.ys.biz.param.DisplayType

interface BannerAdView {

    fun prepare()

    fun setDisplay(
        displayType: DisplayType, itemCount: Int, displayDuration: Int,
        animationOptions: List<Drawable>?
    )

    fun release()

    fun getContentView(): View

    fun getBannerView(): View

    /**
     * This single image view may be null, whereas getImageViews is declared to return a non-null
     * list.
     */
    fun getImageView(): ImageView?

    fun getImageViews(): MutableList<ImageView>

    interface OnItemSelectListener {

        fun onItemSelect(position: Int)
    }
}
