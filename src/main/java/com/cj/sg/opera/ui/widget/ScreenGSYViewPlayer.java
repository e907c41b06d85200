/*
 * Sets up a GSY video player whose controls are inflated from a view binding, which also supplies
 * the back, fullscreen and title views. init applies a fixed set of player options and then calls
 * the onPlayerInit hook. After the video is prepared, and on the copy made by
 * startWindowFullscreen, onPrepareUi starts the control-hide timer and calls backToProtVideo on
 * mOrientationUtils when it exists. Completion calls releaseVideos, seeks are logged, and several
 * other overrides only pass through to the superclass.
 */
package com.cj.sg.opera.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.sg.opera.R;
import com.cj.sg.opera.databinding.LayoutVideoContralBinding;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class ScreenGSYViewPlayer extends StandardGSYVideoPlayer {


    public static final String TAG = "ScreenGSYViewPlayer";

    public LayoutVideoContralBinding binding;

    /**
     * Java runs this initializer only after the superclass constructor returns, so any override
     * reached during that constructor sees false.
     */
    public boolean autoPlayEnabled = true;

    public ScreenGSYViewPlayer(Context context) {
        super(context);
    }

    public ScreenGSYViewPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initInflate(Context context) {
        // Replaces the superclass inflation. binding has no initializer, so a value assigned here
        // while the superclass constructor is running survives.
        binding = LayoutVideoContralBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public final void onPlayerInit() {
    }

    @Override
    public void init(final Context context) {
        super.init(context);
        setHideKey(true);
        setIsTouchWiget(true);
        setRotateViewAuto(false);
        setLockLand(false);
        setShowFullAnimation(false);
        setNeedLockFull(true);
        setSeekRatio(25f);
        setNeedShowWifiTip(true);
        // Runs last, after all the options above are set. The hook body is empty, so the call
        // currently has no effect.
        onPlayerInit();
    }


    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean fullWindow, boolean wifiTip) {
        // The cast requires the superclass to return an instance of this class; any other type
        // throws ClassCastException.
        ScreenGSYViewPlayer gsyVideoPlayer = (ScreenGSYViewPlayer) super.startWindowFullscreen(context, fullWindow, wifiTip);
        gsyVideoPlayer.onPrepareUi();
        return gsyVideoPlayer;
    }

    @Override
    public ImageView getFullscreenButton() {
        return binding.imageViewFullscreen;
    }

    @Override
    public ImageView getBackButton() {
        return binding.imageViewBack;
    }

    @Override
    public TextView getTitleTextView() {
        return binding.title;
    }

    @Override
    public int getEnlargeImageRes() {
        return R.mipmap.img_video_screen;
    }

    @Override
    public int getShrinkImageRes() {
        return R.mipmap.img_video_screen;
    }

    @Override
    public void setStateAndUi(int state) {
        super.setStateAndUi(state);
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        onPrepareUi();
    }

    public final void onPrepareUi() {
        // This runs both after preparation and on the fullscreen copy, so both start with the
        // control-hide timer running.
        startDismissControlViewTimer();
        // mOrientationUtils may be null, in which case the call on it is skipped.
        OrientationUtils helper = this.mOrientationUtils;
        if (helper != null) {
            helper.backToProtVideo();
        }
    }

    @Override
    public void clickStartIcon() {
        super.clickStartIcon();
        Log.i(TAG, "clickStartIcon: ");
    }

    @Override
    public void cloneParams(GSYBaseVideoPlayer gsyBaseVideoPlayer, GSYBaseVideoPlayer gsyBaseVideoPlayer1) {
        super.cloneParams(gsyBaseVideoPlayer, gsyBaseVideoPlayer1);
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        releaseVideos();
    }

    @Override
    public void setViewShowState(View view, int visibility) {
        super.setViewShowState(view, visibility);
    }

    @Override
    public void onSeekComplete() {
        super.onSeekComplete();
    }

    @Override
    public void seekTo(long time) {
        super.seekTo(time);
        // Logs the requested time after the superclass seek call has returned.
        Log.i(TAG, "seekTo: " + time);
    }
}
