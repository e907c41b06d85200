package com.zj.ada.ys.biz.loader.view

import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

interface SplashAdView {

    fun getRootView(): View

    /**
     * 素材资源加载完成
     *
     * @param isVideo         是否视频
     * @param isMuted         是否静音播放
     * @param isAutoPlay      是否自动播放
     * @param videoVolume     视频音量大小
     * @param volumeVisibility 音量控制视图是否可见
     * @param videoHeight     视频高度
     * @param videoWidth      视频宽度
     * @param skipVisibility  skip 按键是否可见
     * @param adTitle  广告title
     * @param showAdLogo  是否显示广告logo
     */
    fun onAdLoaded(
        isVideo: Boolean, isMuted: Boolean, isAutoPlay: Boolean, videoVolume: Int, volumeVisibility: Int,
        videoHeight: Int, videoWidth: Int, skipVisibility: Int, adTitle: String? = "", showAdLogo: Boolean = false
    )

    fun getContainer(): ViewGroup

    fun getAdView(): View

    fun getAdImageView(): ImageView

    /**
     * Only video-capable views need to override these three; by default they return null.
     */
    fun getAdVideoView(): TextureView? = null

    fun getAdVideoVolumeView(): ImageView? = null

    fun getMsAdSdkContainer(): ViewGroup? = null

    /**
     * These have no defaults, so image-only views must implement them too.
     */
    fun playVideo()

    fun pauseVideo()

    fun release()
}
