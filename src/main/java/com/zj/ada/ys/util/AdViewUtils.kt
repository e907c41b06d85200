/*
 * Builds a native ad view for one ad. The template argument picks the view class, the text views
 * receive the ad's title and source, and Glide fills the first image view from the ad's image URL
 * or its first image-list entry. The image load drives the rest: only when Glide delivers the
 * drawable are the collected container, text and image views registered with the EzvizAdLoader,
 * and the listener is told the drawable's size. The view lists are filled before the load starts,
 * so they are complete when the callback reads them.
 */
package com.zj.ada.ys.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zj.ada.ads.ImageTextHorizontalAdView
import com.zj.ada.ads.Template6AdView
import com.zj.ada.ads.TextImageHorizontalAdView
import com.zj.ada.ads.TextImageVerticalAdView
import com.zj.ada.ys.biz.loader.EzvizAdLoader
import com.zj.ada.ys.biz.loader.view.NativeAdView
import com.zj.ada.ys.biz.nativead.EzvizNativeAdInfo
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.res.AdResourceLoadListener

/**
 * 广告视图工具类
 */
object AdViewUtils {
    
    /**
     * Returns the view at once, before the image arrives. adInfo.materialType is only logged; the
     * materialType argument chooses the template.
     */
    fun createNativeAdView(
        context: Context,
        activity: Activity?,
        adLoader: EzvizAdLoader,
        materialType: Int,
        adInfo: EzvizNativeAdInfo,
        listener: AdResourceLoadListener?
    ): NativeAdView {
        val type: Int = adInfo.materialType
        val imageViewList: MutableList<View> = ArrayList<View>()
        val clickViewList: MutableList<View> = ArrayList<View>()
        
        AdLogger.log("AdViewUtils, createNativeAdView materialType:$type, templateType:$materialType")
        
        // 根据materialType创建不同类型的广告视图
        val adView: NativeAdView = when (materialType) {
            6 -> Template6AdView(context)
            7 -> ImageTextHorizontalAdView(context)
            8 -> TextImageVerticalAdView(context)
            9 -> TextImageHorizontalAdView(context)
            else -> ImageTextHorizontalAdView(context)
        }
        
        // Each container or text view that exists joins clickViewList; null views are skipped.
        val groupView = adView.adSdkContainer2?.apply {
            clickViewList.add(this)
        }
        
        // 显示广告标题
        adView.descriptionView?.apply {
            this.text = adInfo.title
            clickViewList.add(this)
        }

        
        // 显示广告来源
        adView.titleView?.apply {
            this.text = adInfo.adSource
            clickViewList.add(this)
        }
        
        val dislikeView: ImageView? = adView.adVideoVolumeView2

        // 设置图片
        val creativeViewList: MutableList<View> = ArrayList<View>()
        // Requires imageViews to have at least one element, and that first element must be an
        // ImageView, or this line throws.
        val ivAd = adView.imageViews[0] as ImageView
        
        // 加载图片的请求监听器
        val requestListener: RequestListener<Drawable> = object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                // A failure reports code 0 with an empty message, and no views are registered.
                listener?.onResourceLoadFail(0, "", null)
                // Returning false lets Glide go on with its own handling of the target.
                return false
            }
            
            override fun onResourceReady(
                resource: Drawable,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                ivAd.setImageDrawable(resource)
                
                // 注册视图到广告加载器
                adLoader.registerViews(activity, groupView, imageViewList, clickViewList, creativeViewList, dislikeView)
                
                listener?.onResourceLoadSuccess(resource.intrinsicWidth, resource.intrinsicHeight, null)
                return false
            }
        }
        
        // 设置图片URL和加载图片
        val imageUrl = adInfo.imageUrl
        // If imageUrl is empty and imageList is null or empty, no load starts, so neither
        // registerViews nor the listener is ever called.
        if (imageUrl.isNullOrEmpty()) {
            // 检查imageList
            val imageList = adInfo.imageList
            if (imageList != null && imageList!!.isNotEmpty()) {
                imageViewList.add(ivAd)
                clickViewList.add(ivAd)
                // Only the first list entry is loaded, and a null first entry throws here.
                val firstImageUrl = imageList!![0]!!.url
                AdLogger.log("AdViewUtils, imageSize:${imageList!!.size}, imageUrl:$firstImageUrl")
                Glide.with(context)
                    .load(firstImageUrl)
                    .listener(requestListener)
                    .into(ivAd)
            }
        } else {
            // 使用单个imageUrl
            imageViewList.add(ivAd)
            clickViewList.add(ivAd)
            AdLogger.log("AdViewUtils, imageUrl:$imageUrl")
            
            Glide.with(context)
                .load(imageUrl)
                .listener(requestListener)
                .into(ivAd)
        }
        
        return adView
    }
}
