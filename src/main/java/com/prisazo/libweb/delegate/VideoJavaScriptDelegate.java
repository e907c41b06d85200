/*
 * Exposes a VideoView to JavaScript so pages can lay it out, show or hide it, and control and
 * query playback. Each view change is posted to the view's thread. mCurrentPlayState is a numeric
 * play state updated by the bridge commands and by MediaPlayer callbacks wired in
 * setVideoListener. getDuration and getCurrentPosition consult that state before reading the view.
 * Each player event is reported as a JavaScript call through EpgLogDelegate and then to an
 * optional listener. Volume and track calls go to VolumeManager, which receives the MediaPlayer on
 * prepare and loses it on completion. The isCan* hooks all return true here, and overriding them
 * makes a command return false without acting.
 */
package com.prisazo.libweb.delegate;

import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import app.audio.VolumeManager;
import app.bridge.EpgLogDelegate;
import app.util.DensityUtils;
import app.web.VideoBridge;
import com.prisazo.libweb.util.LogUtils;

public class VideoJavaScriptDelegate implements VideoBridge, MediaPlayer.OnBufferingUpdateListener {
    /**
     * Static flag shared by all instances; it only gates logging.
     */
    public static boolean isDebug;
    private String TAG = "VideoJavaScriptDelegate";

    public EpgLogDelegate mEpgLogDelegate;

    protected VideoView mVideoView;

    private VolumeManager mVolumeManager = new VolumeManager();

    // -1 error, 0 idle, 1 path set, 2 prepared, 3 started, 4 paused, 5 stopped or completed
    private int mCurrentPlayState;


    public VideoJavaScriptDelegate(VideoView videoView) {
        mVideoView = videoView;
        // Listeners are wired at construction, so callbacks arrive even if initVideoView is never
        // called.
        setVideoListener();
    }

    public void setEpgLogDelegate(EpgLogDelegate epgLogDelegate) {
        this.mEpgLogDelegate = epgLogDelegate;
    }

    public EpgLogDelegate getEpgLogDelegate() {
        return mEpgLogDelegate;
    }

    @JavascriptInterface
    @Override
    public void initVideoView() {
        if (isDebug)
            LogUtils.i(TAG, "initVideoView: ");
        if (null != mVideoView) {
            mVideoView.post(() -> {
                // Zero margins make the view fill its parent again before the listeners are
                // re-registered.
                initParams(0, 0, 0, 0);
                setVideoListener();
            });
        }
    }

    @JavascriptInterface
    @Override
    public void setVisibility(String state) {
        if (isDebug)
            LogUtils.i(TAG, "setVisibility: " + state);
        if (null != mVideoView) {
            mVideoView.post(() -> {
                // Any state other than VISIBLE or INVISIBLE, including null, hides the view with
                // GONE.
                if ("VISIBLE".equals(state)) {
                    if (mVideoView.getVisibility() != View.VISIBLE){
                        mVideoView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if ("INVISIBLE".equals(state)) {
                        mVideoView.setVisibility(View.INVISIBLE);
                    } else {
                        mVideoView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    private void toast(String msg) {
        if (isDebug)
            LogUtils.i(TAG, "toast: ");

        if (mVideoView == null) return;
        mVideoView.post(()->{
            Toast.makeText(mVideoView.getContext(), msg, Toast.LENGTH_LONG).show();
        });
    }

    @JavascriptInterface
    public void initParam(int left, int top, int width, int height) {
        if (isDebug)
            LogUtils.i(TAG, "initParam:left= " + left + " ,top= " + top + " ,height= " + height + " ,width= " + width);
        if (null != mVideoView) {
            // Converts a rectangle in a 1280x720 design space into margins. For example, left 100,
            // top 50, width 640, height 360 gives right 1280-100-640 = 540 and bottom 720-50-360 =
            // 310.
            initParams(left, top, 1280 - left - width, 720 - top - height);
        }
    }


    @JavascriptInterface
    @Override
    public void initParams(int left, int top, int right, int bottom) {
        if (isDebug)
            LogUtils.i(TAG, "initParams:left= " + left + " ,top= " + top + " ,width= " + right + " ,height= " + bottom);
        // Margins are scaled from design units to screen units by DensityUtils. Negative results
        // are clamped to 0.
        if (null != mVideoView) {
            // Margins are scaled from design units on the calling thread, and only the layout
            // change is posted.
            int mLeft = DensityUtils.scaleX(left, mVideoView.getContext());
            int mTop = DensityUtils.scaleY(top, mVideoView.getContext());
            int mRight = DensityUtils.scaleX(right, mVideoView.getContext());
            int mBottom = DensityUtils.scaleY(bottom, mVideoView.getContext());

            int mMLeft = mLeft < 0 ? 0 : mLeft;
            int mMTop = mTop < 0 ? 0 : mTop;
            int mMRight = mRight < 0 ? 0 : mRight;
            int mMBottom = mBottom < 0 ? 0 : mBottom;

            mVideoView.post(()->{
            // MATCH_PARENT plus alignment to all four parent edges lets the four margins alone
            // define the video rectangle. These params take effect only when the parent is a
            // RelativeLayout.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.setMargins(mMLeft, mMTop, mMRight, mMBottom);
            mVideoView.setLayoutParams(params);
            });
        }
    }

    @JavascriptInterface
    @Override
    public boolean setVideoPath(String videoPath) {
        if (isDebug)
            LogUtils.i(TAG, "setVideoPath: " + videoPath);
        if (isCanSetVideoPath() && mVideoView != null) {
            // The method returns true as soon as the work is posted. An empty path then only shows
            // a toast, and the state stays unchanged.
            mVideoView.post(() -> {
                if (TextUtils.isEmpty(videoPath)) {
                    toast("播放地址为空");
                } else {
                    mVideoView.setVideoPath(videoPath);
                    setCurrentPlayState(1);
                    mVideoView.setVisibility(View.VISIBLE);
                }
            });
            return true;
        }
        return false;
    }


    @JavascriptInterface
    @Override
    public boolean start() {
        if (isDebug)
            LogUtils.i(TAG, "start: ");
        if (isCanStart() && mVideoView != null) {
            mVideoView.post(() -> {
                // State 3 is recorded right after start, without waiting for prepare.
                mVideoView.start();
                setCurrentPlayState(3);
                mVideoView.setVisibility(View.VISIBLE);
            });
            return true;
        }
        return false;
    }


    @JavascriptInterface
    @Override
    public boolean pause() {
        if (isDebug)
            LogUtils.i(TAG, "pause: ");
        if (isCanPause() && null != mVideoView) {
            mVideoView.post(() -> {
                mVideoView.pause();
                setCurrentPlayState(4);
            });
            return true;
        }
        return false;
    }


    @JavascriptInterface
    @Override
    public boolean stop() {
        if (isDebug)
            LogUtils.i(TAG, "stop: ");
        if (isCanStop() && mVideoView != null) {
            mVideoView.post(() -> {
                // State 5 is set before stopPlayback, and the view is then hidden.
                setCurrentPlayState(5);
                mVideoView.stopPlayback();
                mVideoView.setVisibility(View.INVISIBLE);
            });
            return true;
        }
        return false;
    }

    @JavascriptInterface
    @Override
    public boolean resume() {
        if (isDebug)
            LogUtils.i(TAG, "resume: ");
        if (isCanResume() && null != mVideoView) {
            mVideoView.post(() -> {
                // The state passes through 0 to 1, so the page sees the path-set state again after
                // resume.
                setCurrentPlayState(0);
                mVideoView.resume();
                setCurrentPlayState(1);
            });
        }

        // Returns true even when the resume was refused or there is no view.
        return true;
    }


    @JavascriptInterface
    @Override
    public boolean seekTo(int msg) {
        if (isDebug)
            LogUtils.i(TAG, "seekTo:msg= " + msg);
        if (isCanSeekTo() && mVideoView != null) {
            // VideoView.seekTo takes milliseconds.
            mVideoView.post(() -> mVideoView.seekTo(msg));
            return true;
        }

        return false;
    }


    @JavascriptInterface
    @Override
    public boolean isPlaying() {
        if (isDebug)
            LogUtils.i(TAG, "isPlaying: ");
        if (null == mVideoView) return false;

        return mVideoView.isPlaying();
    }

    @JavascriptInterface
    public boolean isPlayState() {
        // Paused (4) and started (3) count as a play state even if the view reports that it is not
        // playing. For example, after pause() this still returns true.
        if (4 == mCurrentPlayState) {
            return true;
        }
        if (3 == mCurrentPlayState) {
            return true;
        }
        return mVideoView != null && mVideoView.isPlaying();
    }

    @JavascriptInterface
    @Override
    public long getDuration() {
        if (isDebug)
            LogUtils.i(TAG, "getDuration: ");
        if (null == mVideoView) return -1L;
        // Returns -1 outside a play state. For example, in state 2, after prepare and before
        // start, no duration is reported.
        if (!isPlayState()) return -1L;
        return mVideoView.getDuration();
    }


    @JavascriptInterface
    @Override
    public long getCurrentPosition() {
        if (null == mVideoView) return -1L;
        if (!isPlayState()) return -1L;
        return mVideoView.getCurrentPosition();
    }


    protected boolean isCanSetVideoPath() {
        return true;
    }

    protected boolean isCanStart() {
        return true;
    }


    protected boolean isCanPause() {
        return true;
    }

    protected boolean isCanStop() {
        return true;
    }


    protected boolean isCanResume() {
        return true;
    }


    protected boolean isCanSeekTo() {
        return true;
    }


    protected boolean isCanPlayState() {
        // True only for prepared, started, paused and stopped/completed (2 to 5). The error, idle
        // and path-set states give false.
        return mCurrentPlayState == 2
                || mCurrentPlayState == 3
                || mCurrentPlayState == 4
                || mCurrentPlayState == 5;
    }

    @JavascriptInterface
    @Override
    public int isBanFlag() {
        if (isDebug) {
            LogUtils.i(TAG, "isBanFlag: ");
        }
        // Returns -1 while VolumeManager holds no player (before prepare or after completion), 1
        // when isOriginalVocal is false, and 0 otherwise.
        return mVolumeManager.getMediaPlayer() == null ? -1 : (!mVolumeManager.isOriginalVocal() ? 1 : 0);
    }

    @JavascriptInterface
    @Override
    public void changeBanFlag(boolean flag) {
        if (isDebug)
            LogUtils.i(TAG, "changeBanFlag: " + flag);
        if (null != mVideoView) {
            mVideoView.post(() -> mVolumeManager.setYuanOrBan(flag));
        }
    }

    @JavascriptInterface
    @Override
    public boolean isTrackAudio() {
        if (isDebug)
            LogUtils.i(TAG, "isTrackAudio: ");
        return mVolumeManager.isTrackAudio();
    }

    @JavascriptInterface
    @Override
    public void setVolume(float l, float r) {
        if (isDebug)
            LogUtils.i(TAG, "left: " + l + " ,right=" + r);
        // Unlike changeBanFlag, this call is not posted and runs on the calling thread.
        mVolumeManager.setVolume(l, r);
    }

    @JavascriptInterface
    @Override
    public void setProcessVolume(float volLeft, float volRight) {
        if (isDebug)
            LogUtils.i(TAG, "volumeB: " + volLeft + " ,volumeY=" + volRight);
        mVolumeManager.setVolumeProcess(volLeft, volRight);
    }

    /**
     * 获取数据标志位
     */
    @JavascriptInterface
    public double getCheckTrackFlag() {
        // getMode's value is widened to double for the JavaScript side.
        double trackFlag = mVolumeManager.getMode();
        if (isDebug)
            LogUtils.i(TAG, "getCheckTrackFlag: " + trackFlag);
        return trackFlag;
    }

    @JavascriptInterface
    public void setCheckTrackFlag(int number) {
        if (isDebug)
            LogUtils.i(TAG, "setCheckTrackFlag: " + number);
        mVolumeManager.setMode(number);
    }

    /**
     * A null argument clears the player held by VolumeManager.
     */
    public void setPlayAbs(MediaPlayer mediaPlayer) {
        mVolumeManager.setMediaPlayer(mediaPlayer);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (mEpgLogDelegate != null) {
            // The percent value is put into a JavaScript call; for example, 42 gives
            // onBufferingUpdate(42).
            mEpgLogDelegate.loadJavascript(String.format("onBufferingUpdate(%d)", percent));
        }
    }

    private void setVideoListener() {
        if (null != mVideoView) {
            mVideoView.setOnPreparedListener(mp -> onVideoPrepared(mp));
            mVideoView.setOnCompletionListener(mp -> onVideoCompletion(mp));
            mVideoView.setOnErrorListener((mp, what, extra) -> onVideoError(mp, what, extra));
            // The info listener is registered only on API 17 and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mVideoView.setOnInfoListener((mp, what, extra) -> onVideoInfo(mp, what, extra));
            }
        }
    }

    public boolean onVideoInfo(MediaPlayer mp, int what, int extra) {
        if (mEpgLogDelegate != null) {
            mEpgLogDelegate.loadJavascript(String.format("onInfo(%d,%d)", what, extra));
        }
        if (mOnInfoListener != null) {
            mOnInfoListener.onInfo(mp, what, extra);
        }
        // Returning false leaves the event to the platform's default handling.
        return false;
    }


    public boolean onVideoError(MediaPlayer mp, int what, int extra) {
        // -1 marks an error, so isCanPlayState is false afterwards.
        setCurrentPlayState(-1);
        if (mEpgLogDelegate != null) {
            mEpgLogDelegate.loadJavascript(String.format("onError(%d,%d)", what, extra));
        }
        if (mOnErrorListener != null) {
            mOnErrorListener.onError(mp, what, extra);
        }
        // Returning false lets VideoView run its own default error handling after this one.
        return false;
    }


    public void onVideoCompletion(MediaPlayer mp) {
        setCurrentPlayState(5);
        // Clearing the player here makes isBanFlag return -1 until the next prepare.
        setPlayAbs(null);
        if (mEpgLogDelegate != null) {
            mEpgLogDelegate.loadJavascript(String.format("onCompletion()"));
        }
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(mp);
        }
    }


    public void onVideoPrepared(MediaPlayer mp) {
        setCurrentPlayState(2);
        // Buffering updates are registered per player on prepare, and VolumeManager receives the
        // same player.
        mp.setOnBufferingUpdateListener(this);
        setPlayAbs(mp);
        if (mEpgLogDelegate != null) {
            mEpgLogDelegate.loadJavascript(String.format("onPrepared()"));
        }
        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared(mp);
        }
    }

    /**
     * Optional extra receivers, each called after the JavaScript notification for its event.
     */
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;
    private MediaPlayer.OnErrorListener mOnErrorListener;
    private MediaPlayer.OnInfoListener mOnInfoListener;

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener onPreparedListener) {
        this.mOnPreparedListener = onPreparedListener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        this.mOnCompletionListener = onCompletionListener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener onErrorListener) {
        this.mOnErrorListener = onErrorListener;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener onInfoListener) {
        this.mOnInfoListener = onInfoListener;
    }

    public void setVolumeManager(VolumeManager volumeManager) {
        // Replacing the manager does not hand over the current player, so the new manager has none
        // until the next prepare.
        this.mVolumeManager = volumeManager;
    }

    public VolumeManager getVolumeManager() {
        return this.mVolumeManager;
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    public void setCurrentPlayState(int currentPlayState) {
        // No range check is made, and any int is stored as given.
        this.mCurrentPlayState = currentPlayState;
    }

    @JavascriptInterface
    public void playResCode(String resCode, int volume) {
    }
}
