package com.zj.zjsdk.api.v2.movie;

/** Stand-in for the ZJ SDK interface com.zj.zjsdk.api.v2.movie.ZJMovieAdLoadListener. */
public interface ZJMovieAdLoadListener {
    void onAdLoaded(ZJMovieAd ad);

    void onError(int code, String message);
}
