package com.zj.zjsdk.api.v2.movie;

/** Stand-in for the ZJ SDK interface com.zj.zjsdk.api.v2.movie.ZJMovieInteractionListener. */
public interface ZJMovieInteractionListener {
    void onMovieAdShow();

    void onMovieAdClick();

    void onMovieAdClose();

    void onMovieAdCompleted();

    void onMovieAdRenderFailed(int code, String message);

    /** Seconds after which the ad may be skipped; defaultTime is the SDK's own value. */
    int getSkipTime(int defaultTime);
}
