/*
 * Declares how an ad video is shown: a view to place, size and timing queries, load and playback
 * control, volume, and optional no-op hooks for host lifecycle events.
 */
package com.zj.ada.ys.res

import android.view.View
import androidx.annotation.Keep
import java.io.File

@Keep
interface AdResourceDisplay {
    fun getVideoTotalTime(): Int
    fun getVideoWidth(): Int
    fun getVideoHeight(): Int
    fun getVideoView(): View
    fun getCurrentPosition(): Int
    fun getDuration(): Int
    fun show(file: File, playWhenReady: Boolean = true)
    fun release()
    fun play()
    fun pause()
    fun changeVolume(): Boolean
    fun setVideoMute(isMute: Boolean)
    fun hostResume() {}
    fun hostStop() {}
    fun hostStart() {}
    fun hostPause() {}
    fun hostDestroy() {}
}
