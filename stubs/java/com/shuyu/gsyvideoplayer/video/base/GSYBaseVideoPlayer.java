// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer (not served by
// Maven Central): the player view. It inflates getLayoutId() (or what initInflate puts in), finds the
// controls by the ids GSY layouts use (start, loading, surface_container, thumb, layout_top,
// layout_bottom, progress, current, total, bottom_progressbar, lock_screen, fullscreen, back, title),
// plays its URL through the shared GSYVideoManager, keeps mCurrentState and the controls in step, and
// reports every step to the VideoAllCallBack with (url, title, player). Full screen is a copy of the
// player laid over the activity's content view.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;
import java.util.Locale;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

public abstract class GSYBaseVideoPlayer extends RelativeLayout {
    /**
     * The library also has a buffering state (3). Here playback never waits for data, so state 3
     * is never set.
     */
    protected static final int CURRENT_STATE_NORMAL = 0;
    protected static final int CURRENT_STATE_PREPAREING = 1;
    protected static final int CURRENT_STATE_PLAYING = 2;
    protected static final int CURRENT_STATE_PAUSE = 5;
    protected static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    protected static final int CURRENT_STATE_ERROR = 7;
    private static final long PROGRESS_MS = 1000;
    private static final long DISMISS_CONTROL_MS = 2500;

    protected int mCurrentState = -1;
    protected boolean mIfCurrentIsFullscreen;
    protected View mStartButton, mLoadingProgressBar, mTopContainer, mBottomContainer, mThumbImageViewLayout,
            mBottomProgressBar, mLockScreen, mProgressBar, mCurrentTimeTextView, mTotalTimeTextView,
            mTextureViewContainer;
    protected OrientationUtils mOrientationUtils;
    protected String mUrl = "";
    protected String mTitle = "";
    protected long mSeekOnStart;
    protected VideoAllCallBack mVideoAllCallBack;
    /**
     * These flags and mSeekRatio are only stored and copied to and from the full-window player.
     * The library uses them for touch-gesture seeking, hiding the navigation keys, turning with
     * the device, locking landscape, the full-screen animation, the lock button and the Wi-Fi tip.
     */
    protected boolean mIsTouchWiget, mHideKey, mRotateViewAuto, mLockLand, mShowFullAnimation, mNeedLockFull,
            mNeedShowWifiTip;
    protected float mSeekRatio = 1f;

    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = this::updateProgress;
    private final Runnable dismissControlTask = this::hideAllWidget;
    private GSYBaseVideoPlayer fullWindowPlayer;
    private GSYBaseVideoPlayer normalPlayer;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        initInflate(context);
        mStartButton = find("start");
        mLoadingProgressBar = find("loading");
        mTextureViewContainer = find("surface_container");
        mThumbImageViewLayout = find("thumb");
        mTopContainer = find("layout_top");
        mBottomContainer = find("layout_bottom");
        mProgressBar = find("progress");
        mCurrentTimeTextView = find("current");
        mTotalTimeTextView = find("total");
        mBottomProgressBar = find("bottom_progressbar");
        mLockScreen = find("lock_screen");
        if (mStartButton != null) mStartButton.setOnClickListener(v -> clickStartIcon());
        // Only a click toggles the controls, and there is no drag handling, so the
        // onTouchScreenSeek callbacks never fire. The library seeks and changes volume and
        // brightness by dragging on the video.
        if (mTextureViewContainer != null) mTextureViewContainer.setOnClickListener(v -> onClickUiToggle(null));
        ImageView fullscreen = getFullscreenButton();
        if (fullscreen != null) {
            if (getEnlargeImageRes() != 0) fullscreen.setImageResource(getEnlargeImageRes());
            fullscreen.setOnClickListener(v -> {
                if (mIfCurrentIsFullscreen) backFromFull();
                else startWindowFullscreen(getContext(), true, true);
            });
        }
        ImageView back = getBackButton();
        if (back != null) back.setOnClickListener(v -> backFromFull());
        if (mProgressBar instanceof SeekBar) {
            ((SeekBar) mProgressBar).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (mVideoAllCallBack != null) {
                        if (mIfCurrentIsFullscreen) mVideoAllCallBack.onClickSeekbarFullscreen(mUrl, mTitle, GSYBaseVideoPlayer.this);
                        else mVideoAllCallBack.onClickSeekbar(mUrl, mTitle, GSYBaseVideoPlayer.this);
                    }
                    seekTo(getDuration() * (long) seekBar.getProgress() / 100);
                }
            });
        }
        mCurrentState = CURRENT_STATE_NORMAL;
        changeUiToNormal();
    }

    protected void initInflate(Context context) {
        if (getLayoutId() != 0) View.inflate(context, getLayoutId(), this);
    }

    /** The stand-in has no layout of its own: subclasses give one or inflate in initInflate. */
    public int getLayoutId() {
        return 0;
    }

    private View find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    public GSYBaseVideoPlayer getCurrentPlayer() {
        return fullWindowPlayer != null ? fullWindowPlayer : this;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, title);
    }

    /**
     * cacheWithPlay and cachePath are ignored and the URL is always fetched directly, whereas the
     * library can play through its caching proxy.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        if (isInPlayingState() && url != null && url.equals(mUrl)) return false;
        mUrl = url;
        mTitle = title == null ? "" : title;
        TextView titleView = getTitleTextView();
        if (titleView != null) titleView.setText(mTitle);
        if (getGSYVideoManager().listener() == this) getGSYVideoManager().releaseMediaPlayer();
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void startPlayLogic() {
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        Debuger.printfLog("prepare " + mUrl);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        getGSYVideoManager().prepare(mUrl, this);
    }

    public void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_ERROR:
                if (mVideoAllCallBack != null) {
                    if (mCurrentState == CURRENT_STATE_ERROR) mVideoAllCallBack.onClickStartError(mUrl, mTitle, this);
                    else mVideoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
                }
                startPlayLogic();
                break;
            case CURRENT_STATE_PLAYING:
                if (mVideoAllCallBack != null) {
                    if (mIfCurrentIsFullscreen) mVideoAllCallBack.onClickStopFullscreen(mUrl, mTitle, this);
                    else mVideoAllCallBack.onClickStop(mUrl, mTitle, this);
                }
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                if (mVideoAllCallBack != null) {
                    if (mIfCurrentIsFullscreen) mVideoAllCallBack.onClickResumeFullscreen(mUrl, mTitle, this);
                    else mVideoAllCallBack.onClickResume(mUrl, mTitle, this);
                }
                onVideoResume(false);
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                startPlayLogic();
                break;
            default:
                break;
        }
    }

    public boolean isInPlayingState() {
        return mCurrentState >= 0 && mCurrentState != CURRENT_STATE_NORMAL
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE && mCurrentState != CURRENT_STATE_ERROR;
    }

    /** Called by the manager when the source was fetched. */
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        getGSYVideoManager().start();
        if (mSeekOnStart > 0) {
            getGSYVideoManager().seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
    }

    /** Called by the manager at the end of the source. */
    public void onAutoCompletion() {
        updateProgress();
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
    }

    /** Called when this player's playback is released or taken over by another one. */
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onComplete(mUrl, mTitle, this);
    }

    /** Called by the manager when the source can't be fetched. */
    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
    }

    public void onSeekComplete() {
        updateProgress();
    }

    public void onVideoPause() {
        if (mCurrentState != CURRENT_STATE_PLAYING) return;
        getGSYVideoManager().pause();
        setStateAndUi(CURRENT_STATE_PAUSE);
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /**
     * seek is ignored, so resuming continues from the manager's held position. The library, given
     * true, seeks back to the position it saved on pause.
     */
    public void onVideoResume(boolean seek) {
        if (mCurrentState != CURRENT_STATE_PAUSE) return;
        getGSYVideoManager().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public void seekTo(long position) {
        if (getGSYVideoManager().listener() == this && isInPlayingState()) getGSYVideoManager().seekTo(position);
        else mSeekOnStart = position;
    }

    public long getCurrentPositionWhenPlaying() {
        if (getGSYVideoManager().listener() != this) return 0;
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            return getGSYVideoManager().getCurrentPosition();
        }
        return 0;
    }

    public int getDuration() {
        return getGSYVideoManager().listener() == this ? (int) getGSYVideoManager().getDuration() : 0;
    }

    public void release() {
        releaseVideos();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    protected void releaseVideos() {
        if (getGSYVideoManager().listener() == this) getGSYVideoManager().releaseMediaPlayer();
    }

    public void setStateAndUi(int state) {
        mCurrentState = state;
        uiHandler.removeCallbacks(progressTask);
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                uiHandler.postDelayed(progressTask, PROGRESS_MS);
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            default:
                break;
        }
    }

    private void updateProgress() {
        long duration = getGSYVideoManager().listener() == this ? getGSYVideoManager().getDuration() : 0;
        long position = getCurrentPositionWhenPlaying();
        int progress = duration > 0 ? (int) (position * 100 / duration) : 0;
        // The buffered mark is always full (100) because nothing is buffered here; the library
        // shows the real buffer percentage.
        setProgressAndTime(progress, 100, (int) position, (int) duration, false);
        if (mCurrentState == CURRENT_STATE_PLAYING) uiHandler.postDelayed(progressTask, PROGRESS_MS);
    }

    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean forceChange) {
        if (mProgressBar instanceof ProgressBar) {
            ((ProgressBar) mProgressBar).setProgress(progress);
            ((ProgressBar) mProgressBar).setSecondaryProgress(secProgress);
        }
        if (mBottomProgressBar instanceof ProgressBar) {
            ((ProgressBar) mBottomProgressBar).setProgress(progress);
            ((ProgressBar) mBottomProgressBar).setSecondaryProgress(secProgress);
        }
        if (mCurrentTimeTextView instanceof TextView) ((TextView) mCurrentTimeTextView).setText(time(currentTime));
        if (mTotalTimeTextView instanceof TextView) ((TextView) mTotalTimeTextView).setText(time(totalTime));
    }

    private static String time(int ms) {
        int seconds = ms / 1000;
        return seconds >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    protected void changeUiToNormal() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        updateStartImage();
    }

    protected void changeUiToPreparingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        if (mLoadingProgressBar instanceof ENDownloadView) ((ENDownloadView) mLoadingProgressBar).start();
    }

    protected void changeUiToPrepareingClear() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    protected void changeUiToPlayingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        if (mLoadingProgressBar instanceof ENDownloadView) ((ENDownloadView) mLoadingProgressBar).reset();
        updateStartImage();
    }

    protected void changeUiToPauseShow() {
        changeUiToPlayingShow();
    }

    protected void changeUiToCompleteShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        updateStartImage();
    }

    protected void changeUiToError() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        updateStartImage();
    }

    protected void hideAllWidget() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    protected void onClickUiToggle(MotionEvent e) {
        if (mVideoAllCallBack != null) {
            if (mIfCurrentIsFullscreen) mVideoAllCallBack.onClickBlankFullscreen(mUrl, mTitle, this);
            else mVideoAllCallBack.onClickBlank(mUrl, mTitle, this);
        }
        boolean shown = mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE;
        if (shown) {
            if (mCurrentState == CURRENT_STATE_PREPAREING) changeUiToPrepareingClear();
            else hideAllWidget();
        } else {
            setStateAndUi(mCurrentState);
        }
    }

    protected void startDismissControlViewTimer() {
        uiHandler.removeCallbacks(dismissControlTask);
        uiHandler.postDelayed(dismissControlTask, DISMISS_CONTROL_MS);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    protected void updateStartImage() {
        if (mStartButton instanceof ENPlayView) {
            if (mCurrentState == CURRENT_STATE_PLAYING) ((ENPlayView) mStartButton).play();
            else ((ENPlayView) mStartButton).pause();
        }
    }

    public ImageView getFullscreenButton() {
        View view = find("fullscreen");
        return view instanceof ImageView ? (ImageView) view : null;
    }

    public ImageView getBackButton() {
        View view = find("back");
        return view instanceof ImageView ? (ImageView) view : null;
    }

    public TextView getTitleTextView() {
        View view = find("title");
        return view instanceof TextView ? (TextView) view : null;
    }

    /**
     * 0 leaves the layout's own image on the button, whereas the library returns its default
     * enlarge and shrink drawables.
     */
    public int getEnlargeImageRes() {
        return 0;
    }

    public int getShrinkImageRes() {
        return 0;
    }

    /** Lays a copy of this player over the activity's content view and hands it the playback. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored, so the bars stay as they are, and there is no enter
        // animation. The library hides the bars for full screen. A context that only wraps an
        // Activity gives null here, while the library looks through the wrapper for the Activity.
        if (!(context instanceof Activity) || fullWindowPlayer != null) return fullWindowPlayer;
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        full.mIfCurrentIsFullscreen = true;
        full.normalPlayer = this;
        fullWindowPlayer = full;
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        cloneParams(this, full);
        if (getGSYVideoManager().listener() == this) getGSYVideoManager().setListener(full);
        ImageView button = full.getFullscreenButton();
        if (button != null && full.getShrinkImageRes() != 0) button.setImageResource(full.getShrinkImageRes());
        full.setStateAndUi(mCurrentState);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        return full;
    }

    /** Takes the playback back from the full-window copy and removes it. */
    protected void clearFullscreenLayout() {
        GSYBaseVideoPlayer full = fullWindowPlayer;
        if (full == null) return;
        fullWindowPlayer = null;
        if (getGSYVideoManager().listener() == full) getGSYVideoManager().setListener(this);
        cloneParams(full, this);
        if (full.getParent() instanceof ViewGroup) ((ViewGroup) full.getParent()).removeView(full);
        setStateAndUi(mCurrentState);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
    }

    /** For the full-window copy: returns to the normal player; true when it was full. */
    public boolean backFromFull() {
        if (normalPlayer == null || !mIfCurrentIsFullscreen) return false;
        normalPlayer.clearFullscreenLayout();
        return true;
    }

    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mCurrentState = from.mCurrentState;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mSeekRatio = from.mSeekRatio;
        to.mHideKey = from.mHideKey;
        to.mRotateViewAuto = from.mRotateViewAuto;
        to.mLockLand = from.mLockLand;
        to.mShowFullAnimation = from.mShowFullAnimation;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mNeedShowWifiTip = from.mNeedShowWifiTip;
        TextView title = to.getTitleTextView();
        if (title != null) title.setText(to.mTitle);
    }

    /** Landscape lays the player over the screen, portrait takes it back. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mIfCurrentIsFullscreen) startWindowFullscreen(activity, true, true);
        } else if (mIfCurrentIsFullscreen) {
            backFromFull();
        }
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setSeekRatio(float seekRatio) {
        mSeekRatio = seekRatio;
    }

    public void setHideKey(boolean hideKey) {
        mHideKey = hideKey;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }
}
