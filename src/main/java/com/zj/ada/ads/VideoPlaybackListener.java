/*
 * Callbacks for video progress, given as current position and total duration, and for start, pause
 * and completion.
 */
package com.zj.ada.ads;

/**
 * 视频播放监听器
 */
public interface VideoPlaybackListener {
    void onVideoProgressUpdate(long currentPosition, long totalDuration);
    void onVideoComplete();

    void onVideoStart();

    void onVideoPause();
}
