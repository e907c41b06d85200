/*
 * Logs each GSYVideoPlayer event it overrides under the tag GSYDRCallBack. Every override calls
 * the GSYSampleCallBack version first and then writes an info line holding only the event name, so
 * the url and extra objects passed in never reach the log. It keeps no state, and any behaviour
 * beyond logging comes from the base class.
 */
package com.cj.sg.opera.ui.activity.video;

import android.util.Log;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class GSYDRCallBack extends GSYSampleCallBack {
    private  static final String TAG = "GSYDRCallBack";
    @Override
    public void onStartPrepared(String url, Object... objects) {
        super.onStartPrepared(url, objects);
        Log.i(TAG, "onStartPrepared: ");
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        super.onPrepared(url, objects);
        Log.i(TAG, "onPrepared: ");
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
        super.onClickStartIcon(url, objects);
        Log.i(TAG, "onClickStartIcon: ");
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
        super.onClickStartError(url, objects);
        Log.i(TAG, "onClickStartError: ");
    }

    @Override
    public void onClickStop(String url, Object... objects) {
        super.onClickStop(url, objects);
        Log.i(TAG, "onClickStop: ");
    }


    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
        super.onClickStopFullscreen(url, objects);
        Log.i(TAG, "onClickStopFullscreen: ");
    }

    @Override
    public void onClickResume(String url, Object... objects) {
        super.onClickResume(url, objects);
        Log.i(TAG, "onClickResume: ");
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
        super.onClickResumeFullscreen(url, objects);
        Log.i(TAG, "onClickResumeFullscreen: ");
    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {
        super.onClickSeekbar(url, objects);
        Log.i(TAG, "onClickSeekbar: ");
    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {
        super.onClickSeekbarFullscreen(url, objects);
        Log.i(TAG, "onClickSeekbarFullscreen: ");
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
        Log.i(TAG, "onAutoComplete: ");
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        super.onEnterFullscreen(url, objects);
        Log.i(TAG, "onEnterFullscreen: ");
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        super.onQuitFullscreen(url, objects);
        Log.i(TAG, "onQuitFullscreen: ");
    }
    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
        super.onQuitSmallWidget(url, objects);
        Log.i(TAG, "onQuitSmallWidget: ");
    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {
        super.onEnterSmallWidget(url, objects);
        Log.i(TAG, "onEnterSmallWidget: ");
    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {
        super.onTouchScreenSeekVolume(url, objects);
        Log.i(TAG, "onTouchScreenSeekVolume: ");
    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {
        super.onTouchScreenSeekPosition(url, objects);
        Log.i(TAG, "onTouchScreenSeekPosition: ");
    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {
        super.onTouchScreenSeekLight(url, objects);
        Log.i(TAG, "onTouchScreenSeekLight: ");
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        super.onPlayError(url, objects);
        Log.i(TAG, "onPlayError: ");
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {
        super.onClickStartThumb(url, objects);
        Log.i(TAG, "onClickStartThumb: ");
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
        super.onClickBlank(url, objects);
        Log.i(TAG, "onClickBlank: ");
    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {
        super.onClickBlankFullscreen(url, objects);
        Log.i(TAG, "onClickBlankFullscreen: ");

    }

    @Override
    public void onComplete(String url, Object... objects) {
        super.onComplete(url, objects);
        Log.i(TAG, "onComplete: ");
    }
}
