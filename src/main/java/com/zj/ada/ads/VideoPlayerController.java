package com.zj.ada.ads;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * The view getters are NotNull, so implementations must always return a view.
 */
public interface VideoPlayerController {

    @NotNull
    View getControlView();

    @NotNull
    View getCoverView();

    @NotNull
    View getErrorView();

    long getVideoCurrentPosition();

    long getVideoDuration();

    void pause();

    void play();

    void release();

    @NotNull
    View getPlayerView();

    @NotNull
    View getLoadingView();

    void seekTo(long positionMs);

    long getBufferedPosition();

    void hideControls();

    void showControls();
}
