/*
 * Extends the GSY standard video player with an app layer: a costing overlay that swaps with the
 * play layout, a screen lock, a save toggle and a fast button that post EventBus events, and
 * controls that hide themselves after a delay. One Handler, bound to the constructing thread's
 * Looper, drives two timers: lockHideRunnable hides the lock icon after ten seconds and
 * controlsHideRunnable hides the bottom controls after five. controlsHidden is shared state:
 * hideControls and showControls set it, and onClickUiToggle and hideAllWidget read it, so the
 * library's own hide pass leaves the bottom bar as the user chose. Each progress update stores the
 * current time under tagCode.
 */
package com.cj.sg.opera.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.commlib.utils.LogUtils2;
import com.cj.commlib.utils.MmkvStore;
import com.cj.sg.opera.R;
import com.cj.sg.opera.utils.SgPlayerManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import app.common.UserManager;

import account.ToastHelper;

import log.Logger;

import moe.codeest.enviews.ENDownloadView;

import org.greenrobot.eventbus.EventBus;

import event.FastClickEvent;
import app.event.IntHolder;

public class SgVideo extends StandardGSYVideoPlayer {

    public RelativeLayout costingLayout, playLayout;
    public SgTextView exitCostingText;
    public ImageView lockScreenButton, playButton, fastButton, saveButton;
    public Handler handler = new Handler();
    public Runnable lockHideRunnable;
    public Runnable controlsHideRunnable;
    /**
     * Gate read by the delayed hide; scheduleHideControls turns it back on.
     */
    public boolean autoHideEnabled = true;
    public CostingCompletionListener completionListener;
    /**
     * While true, taps on the player only bring back the lock icon and do not toggle the controls.
     */
    public boolean isLocked = false;
    public int extraState;
    /**
     * MmkvStore key for the saved playback position; set it per video before playback so one
     * video's position does not overwrite another's.
     */
    public String tagCode = "";
    public FullScreenChangeListener fullScreenListener;
    /**
     * Set by pauseForCosting and cleared by resumeAfterCosting; the flag alone does not restart
     * playback.
     */
    public boolean isPausedForCosting = false;
    public String videoTag = "video_play";
    /**
     * True while the user has hidden the controls.
     */
    public boolean controlsHidden;

    public SgVideo(Context context) {
        this(context, null);
    }

    public SgVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both runnables are created before initViews because it removes controlsHideRunnable from
        // the handler.
        lockHideRunnable = () -> onLockHideTimeout();
        controlsHideRunnable = () -> autoHideControls();
        initViews();
    }

    // 构造方法末尾调用的
    public final void initViews() {
        // Pauses the shared SgPlayerManager player before this view wires its own controls.
        SgPlayerManager.getInstance().pause();

        costingLayout = findViewById(R.id.layoutCosting);
        playLayout = findViewById(R.id.layoutPlay);

        exitCostingText = findViewById(R.id.txtExitCosting);
        exitCostingText.setOnClickListener(view -> onExitCostingClick(view));

        lockScreenButton = findViewById(R.id.lockScreen);
        lockScreenButton.setOnClickListener(view -> onLockClick(view));

        playButton = findViewById(R.id.imagePlay);
        playButton.setOnClickListener(view -> onPlayClick(view));

        fastButton = findViewById(R.id.imageFast);
        fastButton.setOnClickListener(view -> onFastClick(view));

        saveButton = findViewById(R.id.lockSave);
        // The save icon mirrors the global flag: 1 shows the saved icon, any other value the
        // unsaved one.
        if (UserManager.getInstance().info.flag == 1){
            saveButton.setBackgroundResource(R.drawable.sg_image_video_play_save);
        } else{
            saveButton.setBackgroundResource(R.drawable.sg_image_video_play_un_save);
        }
        saveButton.setOnClickListener(view -> onSaveClick(view));

        handler.removeCallbacks(controlsHideRunnable);
    }

    private void onSaveClick(View view) {
        // Toggles the flag, 1 to 0 and any other value to 1; example: flag 0 becomes 1, posts
        // IntHolder(1) and shows the saved icon.
        if (UserManager.getInstance().info.flag == 1){
            UserManager.getInstance().info.flag = 0;
        }else {
            UserManager.getInstance().info.flag = 1;
        }
        if (UserManager.getInstance().info.flag == 1){
            EventBus.getDefault().post(new IntHolder(1));
            saveButton.setBackgroundResource(R.drawable.sg_image_video_play_save);
        }else{
            saveButton.setBackgroundResource(R.drawable.sg_image_video_play_un_save);
            EventBus.getDefault().post(new IntHolder(0));
        }

    }

    /**
     * Static and stateless; the event carries no data, so each subscriber decides how to react.
     */
    public static void onFastClick(View view) {
        EventBus.getDefault().post(new FastClickEvent());
    }

    private void onLockClick(View view) {
        // Locking hides the controls; unlocking cancels the pending lock-icon hide so the icon
        // stays. The flag flips after this branch, and updateLockIcon reads the new value.
        if (!isLocked) {
            hideControls();
        } else {
            handler.removeCallbacks(lockHideRunnable);
        }

        isLocked = !isLocked;
        updateLockIcon();
    }

    private void onPlayClick(View view) {
        // While playing, the library's start-icon handler runs; otherwise the start-play logic
        // runs.
        if (isInPlayingState()) {
            clickStartIcon();
        } else {
            startPlayLogic();
        }
    }

    private void onExitCostingClick(View view) {
        // resumeAfterCosting repeats showPlayLayout and clears the costing flag; neither call
        // resumes the video.
        showPlayLayout();
        resumeAfterCosting();
    }

    private void onLockHideTimeout() {
        hideLockIcon();
    }

    private void autoHideControls() {
        if (autoHideEnabled) {
            hideControls();
        }
    }

    public final void hideLockIcon() {
        lockScreenButton.setVisibility(GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_sg;
    }

    @Override
    public void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean forceChange) {
        // Written on every progress callback after the superclass update, so the stored value
        // tracks the latest reported time.
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange);
        LogUtils2.debug("视频播放进度 position = " + currentTime);
        MmkvStore.putInt(tagCode, currentTime);
    }

    @Override
    public void changeUiToPrepareingClear() {
        // Unlike a plain clear, this keeps the bottom container and the lock visible while
        // preparing.
        Logger.log("SgVideo", "changeUiToPrepareingClear");
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, VISIBLE);

        // Only the library's ENDownloadView loading indicator is reset; other indicator views are
        // left as they are.
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).reset();
        }
    }

    // 播放失败
    @Override
    public void changeUiToError() {
        Logger.log("SgVideo", "changeUiToError");
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, VISIBLE);

        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).reset();
        }
        // Brings the start button image in line with the error state now that the button is shown.
        updateStartImage();
    }

    // 隐藏控制条
    @Override
    public void hideAllWidget() {
        Logger.log("SgVideo", "changeUiToHideAllWidget");
        // Replaces the library's hide pass: the bottom bar follows controlsHidden instead of
        // always hiding, the top bar and start button hide, and the lock and thin progress bar
        // stay visible.
        if (controlsHidden){
            setViewShowState(mBottomContainer, INVISIBLE);
        } else {
            setViewShowState(mBottomContainer, VISIBLE);
        }
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);

        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLockScreen, VISIBLE);
    }

    @Override
    public void setStateAndUi(int state) {
        super.setStateAndUi(state);
        // The icon is picked after super has updated the state. Any state other than 2 shows the play
        // icon.
        if (mCurrentState == 2) {
            playButton.setBackgroundResource(R.drawable.sg_image_video_to_pause);
        } else {
            playButton.setBackgroundResource(R.drawable.sg_image_video_to_play);
        }
    }

    @Override
    public void onClickUiToggle(MotionEvent e) {
        // When locked, a tap only shows the lock icon again for ten seconds.
        if (isLocked) {
            showLockIconTemporarily();
            return;
        }

        if (controlsHidden) {
            //如果是全屏 显示控制条
            showControls();
        } else {
            hideControls();
        }
    }

    public final void showLockIconTemporarily() {
        lockScreenButton.setVisibility(VISIBLE);
        // Removing first restarts the ten-second window on repeated taps instead of queueing extra
        // hides.
        handler.removeCallbacks(lockHideRunnable);
        handler.postDelayed(lockHideRunnable, 10_000);
    }

    public final void updateLockIcon() {
        if (isLocked) {
            // Locking also starts the icon's ten-second timer; unlocking posts no hide, so the
            // icon stays visible.
            lockScreenButton.setBackgroundResource(R.drawable.lock);
            showLockIconTemporarily();
            ToastHelper.showToast("已锁屏");
        } else {
            lockScreenButton.setBackgroundResource(R.drawable.unlock);
            ToastHelper.showToast("已取消锁屏");
        }
    }

    public final void addFullSizeView(View view) {
        // -1 is MATCH_PARENT in both directions, so the added view fills the player.
        this.addView(view, new RelativeLayout.LayoutParams(-1, -1));
    }

    public void pauseForCosting() {
        isPausedForCosting = true;
        // onVideoPause pauses playback, then the costing overlay replaces the play layout.
        onVideoPause();
        showCostingLayout();
        isPausedForCosting = true;
    }

    public void resumeAfterCosting() {
        showPlayLayout();
        isPausedForCosting = false;
    }

    public final void showCostingLayout() {
        costingLayout.setVisibility(View.VISIBLE);
        playLayout.setVisibility(View.GONE);
    }

    public final void showPlayLayout() {
        costingLayout.setVisibility(View.GONE);
        playLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 定时隐藏控制条
     */
    public void scheduleHideControls() {
        // Turns auto-hide back on and restarts the five-second timer; removing first means only
        // the latest request fires.
        autoHideEnabled = true;
        handler.removeCallbacks(controlsHideRunnable);
        handler.postDelayed(controlsHideRunnable, 5_000);
    }

    public void hideControls() {
        // Reports true to fullScreenListener when the controls hide, and showControls reports
        // false.
        setViewShowState(mBottomContainer, INVISIBLE);
        controlsHidden = true;
        if (fullScreenListener != null) {
            fullScreenListener.onFullScreenChanged(true);
        }
        saveButton.setVisibility(GONE);
    }

    public final void showControls() {
        // Also restarts the five-second auto-hide, which only hides if autoHideEnabled is still
        // true when it fires.
        controlsHidden = false;
        if (fullScreenListener != null) {
            fullScreenListener.onFullScreenChanged(false);
        }
        saveButton.setVisibility(VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        handler.removeCallbacks(controlsHideRunnable);
        handler.postDelayed(controlsHideRunnable, 5_000);
    }


    /**
     * Swaps the view that hideControls, showControls and onSaveClick update; no click listener is
     * attached to the new view here.
     */
    public void setLockSave(ImageView saveButton) {
        this.saveButton = saveButton;
    }

    public void setOnScreenCostingVideoCompletionListener(CostingCompletionListener listener) {
        this.completionListener = listener;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public void setmChangeFullScreen(FullScreenChangeListener listener) {
        this.fullScreenListener = listener;
    }

    public interface FullScreenChangeListener {
        void onFullScreenChanged(boolean isFullScreen);
    }

    public interface CostingCompletionListener {
        void onCompleted();
    }

}
