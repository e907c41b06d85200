/*
 * Wraps an inflated reward-video layout as a VideoPlayerController. It is backed by an
 * AdResourceDisplay that RewardVideoAdViewOnAdLoaded1 stores in player once the video loads. The
 * time getters divide the player's positions by 1000. Several controller callbacks drive this
 * layout rather than their named role: seekTo redraws the countdown or close button, hideControls
 * resumes playback and showControls toggles mute. isPreload comes from the constructor and is
 * cleared by play; until then pause and hideControls leave the player alone.
 */
package com.zj.ada.ys.biz.loader.view.template.reward

import android.content.Context
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.zj.ada.ads.VideoPlayerController
import com.zj.ada.ys.R
import com.zj.ada.ys.biz.loader.view.template.ratioview.RatioFrameLayout
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.res.AdResourceDisplay

class RewardVideoAdView(val activity: Context, preload: Boolean) : VideoPlayerController {

    /**
     * Inflated without a parent and not attached; callers get it from getPlayerView and add it
     * themselves.
     */
    val rootView =
        LayoutInflater.from(activity).inflate(R.layout.zjadc_reward_video_ad_view, null, false)
    val videoContainer = rootView.findViewById<RatioFrameLayout>(R.id.zjadc_video_container)
    val videoTexture = rootView.findViewById<TextureView>(R.id.zjadc_ad_video)
    val closeLayout = rootView.findViewById<RelativeLayout>(R.id.zjadc_rl_close)
    val volumeIcon = rootView.findViewById<ImageView>(R.id.zjadc_iv_volume)
    val countDownTv = rootView.findViewById<TextView>(R.id.zjadc_tv_countdown)
    val skipTv = rootView.findViewById<TextView>(R.id.zjadc_tv_skip)
    val iconView = rootView.findViewById<ImageView>(R.id.zjadc_iv_icon)
    val titleTv = rootView.findViewById<TextView>(R.id.zjadc_tv_title)
    val contentTv = rootView.findViewById<TextView>(R.id.zjadc_tv_content)
    val shopTv = rootView.findViewById<TextView>(R.id.zjadc_tv_shop)
    val adLabelTv = rootView.findViewById<TextView>(R.id.zjadc_ad_label)

    /**
     * Null until a load succeeds; every player call here is null-safe, so calls made before then
     * do nothing or read 0.
     */
    var player: AdResourceDisplay? = null
    var isPreload = preload
    var isLoaded = false
    var cachedDuration = 0L

    override fun getPlayerView(): View {
        return rootView
    }

    override fun getVideoCurrentPosition(): Long {
        return (player?.getCurrentPosition() ?: 0).toLong() / 1000
    }

    override fun getVideoDuration(): Long {
        // Only a nonzero duration is cached. While the player is null or reports under 1000,
        // integer division keeps the result at 0 and later calls query again.
        if (cachedDuration == 0L) {
            cachedDuration = (player?.getDuration() ?: 0).toLong() / 1000
        }
        return cachedDuration
    }

    override fun getBufferedPosition(): Long {
        val duration = getVideoDuration()
        val current = (player?.getCurrentPosition() ?: 0) / 1000
        // Gives the time left rather than buffered data: duration 30 and current 12 give 18, and a
        // current past the duration is clamped to 0.
        val bufferedPosition = duration - current

        return if (bufferedPosition < 0) {
            0
        } else {
            bufferedPosition
        }
    }

    override fun getCoverView(): View {
        return shopTv
    }

    override fun getLoadingView(): View {
        return volumeIcon
    }

    override fun getErrorView(): View {
        return closeLayout
    }

    override fun getControlView(): View {
        return skipTv
    }

    override fun play() {
        AdLogger.log("RewardVideoAdView, play preload: $isPreload")
        // Cleared before playing so that later pause and hideControls calls reach the player.
        isPreload = false
        player?.play()
    }

    override fun pause() {
        AdLogger.log("RewardVideoAdView, pause preload: $isPreload")
        if (!isPreload) {
            player?.pause()
        }
    }

    override fun seekTo(position: Long) {
        AdLogger.log("RewardVideoAdView, updateCountDown remainder: $position")
        // position is treated as seconds remaining. For example, 5 shows "5s" plus the reward text
        // with skip visible, while 0 or less hides both and shows the close layout.
        if (position > 0) {
            skipTv.visibility = View.VISIBLE
            countDownTv.visibility = View.VISIBLE
            countDownTv.text = "${position}s" + activity.getString(R.string.zjadc_ad_reward_count_down)
            closeLayout.visibility = View.GONE
        } else {
            skipTv.visibility = View.GONE
            countDownTv.visibility = View.GONE
            closeLayout.visibility = View.VISIBLE
        }
    }

    override fun hideControls() {
        AdLogger.log("RewardVideoAdView, resume preload: $isPreload")
        if (!isPreload) {
            player?.play()
        }
    }

    override fun showControls() {
        // changeVolume's result is read as the new mute state; with no player it is false and the
        // volume-on icon is shown.
        val isMute = player?.changeVolume() ?: false
        AdLogger.log("RewardVideoAdView, switchVoice, isMute: $isMute")
        volumeIcon.setImageResource(if (isMute) R.drawable.zjadc_icn_volume_off else R.drawable.zjadc_icn_volume_on)
    }

    override fun release() {
        AdLogger.log("RewardVideoAdView, release isLoaded: $isLoaded")
        // If player.release throws, the exception is printed and player stays set.
        if (isLoaded) {
            try {
                player?.release()
                player = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object
}
