/*
 * Plays a local ad video file through MediaPlayer onto a TextureView and reports load, start,
 * failure and end to an optional AdVideoLoadListener. show() sets the data source, reads the size
 * from file metadata, prepares synchronously, and starts only if the texture already has a
 * surface; otherwise the surface callback calls play() later. play() starts only while the view
 * has a visible rect and a source has been set. When the param asks for it, a global layout
 * listener plays or pauses as visibility changes. The released flag, set once by release(), turns
 * most later calls into no-ops.
 */
package com.zj.ada.ys.res

import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewTreeObserver
import androidx.viewpager.widget.ViewPager
import com.zj.ada.ads.AdResourceDisplayParam
import com.zj.ada.ys.ext.AdLogger
import java.io.File

class VideoResourcePlayer(
    pager: ViewPager?,
    private val textureView: TextureView,
    private val loadListener: AdVideoLoadListener?,
    private val param: AdResourceDisplayParam
) : AdResourceDisplay, TextureView.SurfaceTextureListener,
    MediaPlayer.OnCompletionListener, ViewPager.OnPageChangeListener {

    /**
     * Set once by release(); later control calls check it so they never touch the released
     * MediaPlayer.
     */
    private var released: Boolean = false
    private var videoFile: File? = null
    private var videoWidth = 0
    private var videoHeight = 0
    private var cachedDuration = 0
    private lateinit var mediaPlayer: MediaPlayer
    /**
     * Page this player belongs to. It stays at -1 here and is compared with the pager position in
     * checkVisibility and onPageSelected.
     */
    private var pageIndex = -1
    /**
     * Scratch buffers reused on each visibility check, so layout passes do not allocate.
     */
    private val visibleRect = Rect()
    private val location = IntArray(2)
    /**
     * True once show() has run; play() does nothing before that.
     */
    private var hasSource = false
    /**
     * Makes onAdVideoPlayStart fire once, whether the first start comes from show() or play().
     */
    private var startReported = false

    private val pager: ViewPager? = null

    /**
     * Runs on every global layout of the view tree while registered, so scrolling or relayout
     * re-evaluates play or pause.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        checkVisibility(this)
    }

    private fun checkVisibility(player: VideoResourcePlayer) {
        // Returns early unless the current pager item equals pageIndex; with a null pager, -1 is
        // compared, which matches the initial pageIndex of -1.
        if ((pager?.currentItem ?: -1) != player.pageIndex) return
        player.textureView.getLocationOnScreen(player.location)
        // The view counts as visible only if it has a visible rect and its screen location is not
        // exactly (0, 0). For example, a view at (0, 120) with a visible rect plays, while one at
        // (0, 0) pauses.
        val visible = player.textureView.getGlobalVisibleRect(player.visibleRect) &&
                (player.location[0] != 0 || player.location[1] != 0)
        AdLogger.log("VideoResourcePlayer, onGlobalLayout, visible:$visible")
        if (visible) {
            player.play()
        } else {
            player.pause()
        }
    }

    init {
        mediaPlayer = MediaPlayer()
        mediaPlayer.isLooping = param.isRepeat
        textureView.surfaceTextureListener = this
        if (param.needGlobalLayoutListener) {
            textureView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
        // If the texture already exists when the listener is attached, the available callback will
        // not deliver it, so the surface is attached here.
        textureView.surfaceTexture?.let {
            mediaPlayer.setSurface(Surface(it))
        }
        this.pageIndex = -1
    }

    /**
     * Reads the duration metadata, a milliseconds string, from the file. Returns -1 when no file
     * is set, the file is missing, or the value is absent (empty string) or not a number.
     */
    override fun getVideoTotalTime(): Int {
        if (videoFile == null) {
            return -1
        }
        if (!videoFile!!.exists()) {
            return -1
        }
        val metadataRetriever = MediaMetadataRetriever()
        metadataRetriever.setDataSource(videoFile!!.absolutePath)
        var time = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            ?: ""
        var timeSecond: Int
        try {
            timeSecond = time.toInt()
        } catch (e: NumberFormatException) {
            timeSecond = -1
        }
        return timeSecond
    }

    override fun getVideoWidth(): Int {
        return videoWidth
    }

    override fun getVideoHeight(): Int {
        return videoHeight
    }

    override fun getVideoView(): View {
        return textureView
    }

    override fun getCurrentPosition(): Int {
        return mediaPlayer.currentPosition
    }

    override fun getDuration(): Int {
        // Caches the first positive duration; a zero or negative result is queried again on the
        // next call.
        if (cachedDuration > 0) {
            return cachedDuration
        }
        cachedDuration = mediaPlayer.duration
        return cachedDuration
    }

    /**
     * Must run before play() can start anything, since it sets hasSource and prepares the player.
     * Exceptions in setup or prepare go to onVideoLoadFail; exceptions when starting go to
     * onAdVideoPlayFail.
     */
    override fun show(file: File, playWhenReady: Boolean) {
        try {
            hasSource = true
            videoFile = file
            mediaPlayer.setDataSource(file.absolutePath)
            val metadataRetriever = MediaMetadataRetriever()
            metadataRetriever.setDataSource(file.absolutePath)
            // Missing width or height metadata yields 0.
            videoWidth =
                metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                    ?.toInt() ?: 0
            videoHeight =
                metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                    ?.toInt() ?: 0
            // Prepares synchronously, so the success callback below fires only once the player is
            // ready and its size is known.
            mediaPlayer.prepare()
            mediaPlayer.setOnCompletionListener(this)
            if (null != loadListener) {
                loadListener!!.onVideoLoadSuccess(this, videoWidth, videoHeight)
            }
            try {
                if (param.isMute) {
                    mediaPlayer.setVolume(0f, 0f)
                } else {
                    mediaPlayer.setVolume(1f, 1f)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                // Without a surface the start is deferred: onSurfaceTextureAvailable later
                // attaches one and calls play().
                if (playWhenReady && textureView.surfaceTexture != null) {
                    mediaPlayer.start()
                    loadListener?.onAdVideoPlayStart(this)
                    startReported = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (null != loadListener) {
                    loadListener!!.onAdVideoPlayFail(
                        11,
                        "player start fail:${e.message}"
                    )
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            if (null != loadListener) {
                loadListener!!.onVideoLoadFail(
                    11,
                    "player show fail:${e.message}"
                )
            }

        }
    }

    override fun release() {
        // Repeated calls do nothing; exceptions from stop or release are only logged.
        if (released) return
        released = true
        pager?.removeOnPageChangeListener(this)
        textureView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        try {
            mediaPlayer.stop()
            mediaPlayer.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun play() {
        if (released) return

        // Playback depends on the view having an on-screen rect; a hidden or detached view leaves
        // the player as it is.
        val visible = textureView.getGlobalVisibleRect(visibleRect)
        AdLogger.log("VideoResourcePlayer, play, visible:${visible} playFlag:$hasSource")
        if (visible) {
            if (hasSource) {
                try {
                    // Skips calling start on a player that is already running.
                    if (mediaPlayer.isPlaying) return
                    mediaPlayer.start()
                    if (!startReported) {
                        loadListener?.onAdVideoPlayStart(this)
                        startReported = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (null != loadListener) {
                        loadListener!!.onAdVideoPlayFail(
                            11,
                            "player play fail:${e.message}"
                        )
                    }
                }
            }
        }
    }

    override fun pause() {
        if (released) return
        try {
            if (mediaPlayer.isPlaying)
                mediaPlayer.pause()
        } catch (e: Exception) {
            e.printStackTrace()
            if (null != loadListener) {
                loadListener!!.onAdVideoPlayFail(
                    11,
                    "player pause fail:${e.message}"
                )
            }

        }
    }

    /**
     * Toggles mute and returns the new state; for example, isMute false sets volume 0 and returns
     * true. The flag flips only if setVolume did not throw, and after release the current state is
     * returned unchanged.
     */
    override fun changeVolume(): Boolean {
        if (released) return param.isMute
        try {
            if (!param.isMute) {
                mediaPlayer.setVolume(0f, 0f)
            } else {
                mediaPlayer.setVolume(1f, 1f)
            }
            param.isMute = !param.isMute
        } catch (e: Exception) {
            e.printStackTrace()

        }

        return param.isMute
    }

    override fun setVideoMute(isMute: Boolean) {
        if (released) return
        try {
            if (isMute) {
                mediaPlayer.setVolume(0f, 0f)
            } else {
                mediaPlayer.setVolume(1f, 1f)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Stored even if setVolume threw, so the flag follows the caller's request.
        param.isMute = isMute
    }

    /**
     * With looping on (param.isRepeat) the player restarts instead of completing, so this end
     * event comes only from non-looping playback.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        if (null != loadListener) {
            loadListener!!.onAdVideoPlayEnd(this)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * Plays only when the selected page is this player's pageIndex and pauses on any other page.
     */
    override fun onPageSelected(position: Int) {
        if (position == pageIndex) {
            play()
        } else {
            pause()
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        if (released) return
        try {
            // Attaches the new surface, then play() below completes a start that show() deferred.
            mediaPlayer.setSurface(Surface(surface))
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

        play()
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    /**
     * Pauses because the surface is going away; returning false tells TextureView not to release
     * the SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        if (released) return false
        try {
            mediaPlayer.pause()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    companion object

}
