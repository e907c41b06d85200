/*
 * Receives video load and playback callbacks for a RewardVideoAdView and relays each one to a
 * PlayerListener. On a successful load it releases any previous player and stores the new one. It
 * then sizes the video container to fit the screen and only after that reports the player ready.
 */
package com.zj.ada.ys.biz.loader.view.template.reward

import com.zj.ada.ads.LocalInfoProvider
import com.zj.ada.ads.PlayerListener
import com.zj.ada.ys.biz.loader.view.template.ratioview.RatioDatumMode
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.res.AdResourceDisplay
import com.zj.ada.ys.res.AdVideoLoadListener

class RewardVideoAdViewOnAdLoaded1(
    private val listener: PlayerListener,
    private val view: RewardVideoAdView
) : AdVideoLoadListener {

    override fun onVideoLoadSuccess(player: AdResourceDisplay, width: Int, height: Int) {
        AdLogger.log("RewardVideoAdView, onVideoLoadSuccess, width: $width, height: $height")
        view.player?.release()
        view.player = player
        var mode = RatioDatumMode.DATUM_WIDTH
        val screenWidth = LocalInfoProvider.instance.screenWidth
        val screenHeight = LocalInfoProvider.instance.screenHeight
        var finalWidth = screenWidth.toFloat()
        // Fits to screen width first, keeping the video's aspect ratio: 1280x720 on a 1080-wide
        // screen gives 1080x607.5, which fits, so width stays the datum.
        var finalHeight = finalWidth * height / width
        // Too tall, so it fits to screen height instead: 720x1600 on a 1080x1920 screen first
        // gives a height of 2400, then becomes 864x1920 with height as the datum.
        if (finalHeight > screenHeight) {
            finalHeight = screenHeight.toFloat()
            finalWidth = finalHeight * width / height
            mode = RatioDatumMode.DATUM_HEIGHT
        }
        AdLogger.log("RewardVideoAdView, onVideoLoadSuccess, mode:$mode, finalWidth: $finalWidth, finalHeight: $finalHeight")
        view.videoContainer.setRatio(
            mode, finalWidth, finalHeight
        )
        listener.onPlayerReady()
    }

    override fun onVideoLoadFail(errorCode: Int, errorMsg: String) {
        AdLogger.log("RewardVideoAdView, onVideoLoadFail")
        listener.onLoadError(errorCode, errorMsg)
    }

    override fun onAdVideoPlayStart(player: AdResourceDisplay) {
        AdLogger.log("RewardVideoAdView, onAdVideoPlayStart")
        listener.onPlayerStart()
    }

    override fun onAdVideoPlayEnd(player: AdResourceDisplay) {
        AdLogger.log("RewardVideoAdView, onAdVideoPlayEnd")
        listener.onPlayerEnded()
    }

    override fun onAdVideoPlayFail(errorCode: Int, errorMsg: String) {
        AdLogger.log("RewardVideoAdView, onAdVideoPlayFail")
        listener.onPlayerError(errorCode, errorMsg)
    }
}
