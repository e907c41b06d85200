/*
 * Sets up a GSY video player whose controls are inflated from a view binding, which also supplies
 * the back, fullscreen and title views. init applies a fixed set of player options. After the
 * video is prepared, and on the copy made by startWindowFullscreen, onPrepareUi starts the
 * control-hide timer and calls backToProtVideo on mOrientationUtils when it exists. When playback
 * completes, releaseVideos is called.
 */
package com.cj.sg.opera.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.sg.opera.R;
import com.cj.sg.opera.databinding.LayoutVideoLocalBinding;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class LocalGSYViewPlayer extends StandardGSYVideoPlayer {

    public static final String TAG = "LocalGSYViewPlayer";

    /**
     * Set in initInflate. It has no initializer, so a value assigned while the superclass
     * constructor is running is not overwritten afterwards.
     */
    public LayoutVideoLocalBinding binding;

    public LocalGSYViewPlayer(Context context) {
        super(context);
    }

    public LocalGSYViewPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initInflate(Context context) {
        // The third argument true attaches the inflated layout to this view, so the binding's
        // children become the player's controls.
        binding = LayoutVideoLocalBinding.inflate(LayoutInflater.from(context), this, true);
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
    }


    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean fullWindow, boolean wifiTip) {
        // The cast requires the superclass to return an instance of this class; any other type
        // throws ClassCastException.
        LocalGSYViewPlayer gsyVideoPlayer = (LocalGSYViewPlayer) super.startWindowFullscreen(context, fullWindow, wifiTip);
        gsyVideoPlayer.onPrepareUi();
        return gsyVideoPlayer;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_video_contral;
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
        // Enlarge and shrink return the same image, so the fullscreen button looks the same in
        // both modes.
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
        // The superclass completion handling runs first, and only then is releaseVideos called.
        releaseVideos();
    }
}
