/*
 * Lets a web page drive a single VideoView and hears back from it. Page calls come in through the
 * JavaScript-interface methods. Any work on the view is posted to the view's thread, so each
 * control call returns as soon as the work is queued. VideoView callbacks pass through the
 * dispatch and handle methods. These record a state code in playState, hand the prepared
 * MediaPlayer to trackHelper (and clear it on completion), call the matching JavaScript function
 * through session and then call any listener set from Java. The position, duration and ban-flag
 * queries read playState and trackHelper, so what they return depends on which callbacks have run.
 */
package app.bridge;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import app.audio.VolumeManager;

import app.web.VideoBridge;

import app.util.DensityUtils;
import log.Logger;

public class VideoDelegate implements VideoBridge, OnBufferingUpdateListener {
    public static boolean debug = false;
    public String TAG = "VideoJavaScriptDelegate";
    public VideoView videoView;
    /**
     * Written only through setState. It is -1 after an error and 2 once prepared; the control
     * paths set 0, 1, 3, 4 and 5. isPlayState and isStateActive read it.
     */
    public int playState;

    /**
     * While this is null no JavaScript callbacks reach the page, but the Java listeners still
     * fire.
     */
    public EpgLogDelegate session;
    public OnCompletionListener completionListener;
    public OnErrorListener errorListener;
    public OnInfoListener infoListener;
    public OnPreparedListener preparedListener;

    /**
     * Gets the MediaPlayer in handlePrepared and loses it in handleCompletion, so the track and
     * ban-flag calls act on whichever player was prepared last.
     */
    public VolumeManager trackHelper = new VolumeManager();

    public VideoDelegate(VideoView videoView) {
        // Listeners are bound here, so callbacks from the first video already go through the
        // handle methods.
        this.videoView = videoView;
        bindListeners();
    }

    /**
     * Builds full-size layout params and adds four RelativeLayout rules, so the margins inset the
     * video from the parent's edges. It runs only through a post from initParams.
     */
    private void layoutVideo(int left, int top, int right, int bottom) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -1);
        lp.addRule(12);
        lp.addRule(9);
        lp.addRule(10);
        lp.addRule(11);
        lp.setMargins(left, top, right, bottom);
        videoView.setLayoutParams(lp);
    }

    /**
     * Zero margins give the video the whole parent. Listeners are bound again, and each new lambda
     * replaces the one set before on the same VideoView.
     */
    private void resetLayout() {
        initParams(0, 0, 0, 0);
        bindListeners();
    }

    private void pauseVideo() {
        videoView.pause();
        setState(4);
    }

    private void resumeVideo() {
        // State 0 is set before resume and 1 after it, so a reader during the call sees 0.
        setState(0);
        videoView.resume();
        setState(1);
    }

    private void playFromPath(String path) {
        // An empty or null path shows a "play address is empty" toast and leaves state, source and
        // visibility as they were.
        if (TextUtils.isEmpty(path)) {
            toast("播放地址为空");
            return;
        }
        videoView.setVideoPath(path);
        setState(1);
        videoView.setVisibility(View.VISIBLE);
    }

    private void applyVisibility(String visibility) {
        // The match is exact and case-sensitive: "visible", null or any other string falls through
        // to GONE.
        if ("VISIBLE".equals(visibility)) {
            if (videoView.getVisibility() != View.VISIBLE) {
                videoView.setVisibility(View.VISIBLE);
            }
        } else if ("INVISIBLE".equals(visibility)) {
            videoView.setVisibility(View.INVISIBLE);
        } else {
            videoView.setVisibility(View.GONE);
        }
    }

    private void startVideo() {
        videoView.start();
        setState(3);
        videoView.setVisibility(View.VISIBLE);
    }

    private void stopVideo() {
        // The state moves to 5 before stopPlayback, so isPlayState is already false while the
        // player is torn down.
        setState(5);
        videoView.stopPlayback();
        videoView.setVisibility(View.INVISIBLE);
    }

    /**
     * Clears the player from trackHelper before notifying, so isBanFlag returns -1 from here until
     * the next prepare.
     */
    public void handleCompletion(MediaPlayer mp) {
        setState(5);
        attachPlayer(null);
        if (session != null) {
            session.loadJavascript("onCompletion()");
        }
        if (completionListener != null) {
            completionListener.onCompletion(mp);
        }
    }

    /**
     * Returning false leaves the error unconsumed, so the VideoView's own error handling still
     * runs after the page and listener are told.
     */
    public boolean handleError(MediaPlayer mp, int what, int extra) {
        setState(-1);
        if (session != null) {
            session.loadJavascript(String.format("onError(%d,%d)", what, extra));
        }
        if (errorListener != null) {
            errorListener.onError(mp, what, extra);
        }
        return false;
    }

    public boolean handleInfo(MediaPlayer mp, int what, int extra) {
        if (session != null) {
            session.loadJavascript(String.format("onInfo(%d,%d)", what, extra));
        }
        if (infoListener != null) {
            infoListener.onInfo(mp, what, extra);
        }
        return false;
    }

    /**
     * Registers this object for buffering updates on each newly prepared player, so
     * onBufferingUpdate can forward the percentages to the page.
     */
    public void handlePrepared(MediaPlayer mp) {
        setState(2);
        mp.setOnBufferingUpdateListener(this);
        attachPlayer(mp);
        if (session != null) {
            session.loadJavascript("onPrepared()");
        }
        if (preparedListener != null) {
            preparedListener.onPrepared(mp);
        }
    }

    public final void bindListeners() {
        if (videoView != null) {
            // Each lambda goes to a private dispatch method that calls the public handle method,
            // so a subclass that overrides a handler changes what every callback does.
            videoView.setOnPreparedListener(mp -> dispatchPrepared(mp));
            videoView.setOnCompletionListener(mp -> dispatchCompletion(mp));
            videoView.setOnErrorListener((mp, what, extra) -> dispatchError(mp, what, extra));
            videoView.setOnInfoListener((mp, what, extra) -> dispatchInfo(mp, what, extra));
        }
    }

    public final void toast(String msg) {
        if (debug) {
            Logger.d(TAG, "toast: ");
        }
        if (videoView == null) {
            return;
        }
        // Posting lets page-thread callers show a toast. With no view the message is dropped.
        videoView.post(() -> showToastNow(msg));
    }

    @Override
    @JavascriptInterface
    public void changeBanFlag(boolean flag) {
        if (debug) {
            Logger.d(TAG, "changeBanFlag: " + flag);
        }
        if (videoView != null) {
            // Only the change of trackHelper's flag is posted; the call itself returns at once.
            videoView.post(() -> applyBanFlag(flag));
        }
    }

    @JavascriptInterface
    public double getCheckTrackFlag() {
        // The int mode from trackHelper is widened to double for the page.
        double used = trackHelper.getMode();
        if (debug) {
            Logger.d(TAG, "getCheckTrackFlag: " + used);
        }
        return used;
    }

    @Override
    @JavascriptInterface
    public long getCurrentPosition() {
        if (videoView == null) {
            return -1;
        }
        // Gives -1 unless the state is 3 or 4 or the view reports playing, so the page cannot read
        // a position before start or after stop.
        if (isPlayState()) {
            return (long) videoView.getCurrentPosition();
        }
        return -1;
    }

    @Override
    @JavascriptInterface
    public long getDuration() {
        if (debug) {
            Logger.d(TAG, "getDuration: ");
        }
        if (videoView == null) {
            return -1;
        }
        if (isPlayState()) {
            return (long) videoView.getDuration();
        }
        return -1;
    }

    // Turns a width/height on a 1280x720 page into right/bottom margins.
    @JavascriptInterface
    public void initParam(int left, int top, int width, int height) {
        if (debug) {
            Logger.d(TAG, "initParam:left= " + left + " ,top= " + top + " ,height= " + height + " ,width= " + width);
        }
        if (videoView != null) {
            // Example: left 100, top 50, width 640, height 360 gives right 1280-100-640 = 540 and
            // bottom 720-50-360 = 310 before scaling.
            initParams(left, top, 1280 - left - width, 720 - top - height);
        }
    }

    @Override
    @JavascriptInterface
    public void initParams(int left, int top, int right, int bottom) {
        if (debug) {
            Logger.d(TAG, "initParams:left= " + left + " ,top= " + top + " ,width= " + right + " ,height= " + bottom);
        }
        if (videoView != null) {
            // The page coordinates are scaled to this screen first. Any scaled margin below zero
            // is then clamped to 0 in the post below.
            int convertedLeft = DensityUtils.scaleX(left, this.videoView.getContext());
            int convertedTop = DensityUtils.scaleY(top, this.videoView.getContext());
            int convertedRight = DensityUtils.scaleX(right, this.videoView.getContext());
            int convertedBottom = DensityUtils.scaleY(bottom, this.videoView.getContext());
            videoView.post(() -> layoutVideo(convertedLeft < 0 ? 0 : convertedLeft, convertedTop < 0 ? 0 : convertedTop, convertedRight < 0 ? 0 : convertedRight, convertedBottom < 0 ? 0 : convertedBottom));
        }
    }

    @Override
    @JavascriptInterface
    public void initVideoView() {
        if (debug) {
            Logger.d(TAG, "initVideoView: ");
        }
        if (videoView != null) {
            // Reset runs on the view's thread, because it changes layout params and rebinds
            // listeners.
            videoView.post(() -> resetLayout());
        }
    }

    @Override
    @JavascriptInterface
    public int isBanFlag() {
        if (debug) {
            Logger.d(TAG, "isBanFlag: ");
        }
        // Returns -1 when no player is attached, 1 when isOriginalVocal is false and 0 when it is
        // true.
        if (trackHelper.getMediaPlayer() == null) {
            return -1;
        }
        if (!trackHelper.isOriginalVocal()) {
            return 1;
        }
        return 0;
    }

    @Override
    @JavascriptInterface
    public boolean isPlaying() {
        if (debug) {
            Logger.d(TAG, "isPlaying: ");
        }
        if (videoView == null) {
            return false;
        }
        return videoView.isPlaying();
    }

    @JavascriptInterface
    public boolean isPlayState() {
        // True for state 3 (started) or 4 (paused), or whenever the view itself says it is
        // playing, even if playState is stale.
        return playState == 4 || playState == 3 || (videoView != null && videoView.isPlaying());
    }

    @Override
    @JavascriptInterface
    public boolean isTrackAudio() {
        if (debug) {
            Logger.d(TAG, "isTrackAudio: ");
        }
        return trackHelper.isTrackAudio();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (session != null) {
            // Arrives only from players that handlePrepared registered this object on.
            session.loadJavascript(String.format("onBufferingUpdate(%d)", percent));
        }
    }

    @Override
    @JavascriptInterface
    public boolean pause() {
        if (debug) {
            Logger.d(TAG, "pause: ");
        }
        // The canPause gate returns true here, so false comes only from a missing view. True means
        // the pause was queued, not that it has happened.
        if (!canPause() || videoView == null) {
            return false;
        }
        videoView.post(() -> pauseVideo());
        return true;
    }

    @Override
    @JavascriptInterface
    public boolean resume() {
        if (debug) {
            Logger.d(TAG, "resume: ");
        }
        // Returns true even when nothing was queued, so the page cannot tell whether a resume
        // happened.
        if (canResume() && videoView != null) {
            videoView.post(() -> resumeVideo());
        }
        return true;
    }

    @Override
    @JavascriptInterface
    public boolean seekTo(int value) {
        if (debug) {
            Logger.d(TAG, "seekTo:msg= " + value);
        }
        if (!canSeek() || videoView == null) {
            return false;
        }
        // The value goes unchanged to VideoView.seekTo, which takes milliseconds.
        videoView.post(() -> seekToPosition(value));
        return true;
    }

    @JavascriptInterface
    public void setCheckTrackFlag(int backups) {
        if (debug) {
            Logger.d(TAG, "setCheckTrackFlag: " + backups);
        }
        // Stored in trackHelper; getCheckTrackFlag reads it back as a double.
        trackHelper.setMode(backups);
    }

    @Override
    @JavascriptInterface
    public void setProcessVolume(float leftVolume, float rightVolume) {
        if (debug) {
            Logger.d(TAG, "volumeB: " + leftVolume + " ,volumeY=" + rightVolume);
        }
        // Volume calls go straight to trackHelper and are not posted to the view's thread.
        trackHelper.setVolumeProcess(leftVolume, rightVolume);
    }

    @Override
    @JavascriptInterface
    public boolean setVideoPath(String path) {
        if (debug) {
            Logger.d(TAG, "setVideoPath: " + path);
        }
        // As with the other controls, true means the load was queued; an empty path is only
        // detected later, in playFromPath.
        if (!canSetPath() || videoView == null) {
            return false;
        }
        videoView.post(() -> playFromPath(path));
        return true;
    }

    @Override
    @JavascriptInterface
    public void setVisibility(String visibility) {
        if (debug) {
            Logger.d(TAG, "setVisibility: " + visibility);
        }
        if (videoView != null) {
            videoView.post(() -> applyVisibility(visibility));
        }
    }

    @Override
    @JavascriptInterface
    public void setVolume(float leftVolume, float rightVolume) {
        if (debug) {
            Logger.d(TAG, "left: " + leftVolume + " ,right=" + rightVolume);
        }
        trackHelper.setVolume(leftVolume, rightVolume);
    }

    @Override
    @JavascriptInterface
    public boolean start() {
        if (debug) {
            Logger.d(TAG, "start: ");
        }
        if (!canStart() || videoView == null) {
            return false;
        }
        videoView.post(() -> startVideo());
        return true;
    }

    @Override
    @JavascriptInterface
    public boolean stop() {
        if (debug) {
            Logger.d(TAG, "stop: ");
        }
        if (!canStop() || videoView == null) {
            return false;
        }
        videoView.post(() -> stopVideo());
        return true;
    }

    public void setState(int state) {
        playState = state;
    }

    public void setSession(EpgLogDelegate logger) {
        session = logger;
    }

    public void setCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    public void setPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void attachPlayer(MediaPlayer mediaPlayer) {
        trackHelper.setMediaPlayer(mediaPlayer);
    }

    public void setTrackHelper(VolumeManager helper) {
        trackHelper = helper;
    }

    @JavascriptInterface
    public void playResCode(String code, int playType) {

    }

    /**
     * The can gates used by pause, resume, seekTo, setVideoPath, start and stop all return true
     * here, so those calls are refused only when there is no view.
     */
    public boolean canPause() {
        return true;
    }

    public boolean isStateActive() {
        // True for states 2 to 5, that is from prepare onward; false for -1, 0 and 1.
        return playState == 2 || playState == 3 || playState == 4 || playState == 5;
    }

    public boolean canResume() {
        return true;
    }

    public boolean canSeek() {
        return true;
    }

    public boolean canSetPath() {
        return true;
    }

    public boolean canStart() {
        return true;
    }

    public boolean canStop() {
        return true;
    }

    private void seekToPosition(int value) {
        videoView.seekTo(value);
    }

    private void dispatchPrepared(MediaPlayer mp) {
        handlePrepared(mp);
    }

    private void dispatchCompletion(MediaPlayer mp) {
        handleCompletion(mp);
    }

    private boolean dispatchError(MediaPlayer mp, int what, int extra) {
        return handleError(mp, what, extra);
    }

    private boolean dispatchInfo(MediaPlayer mp, int what, int extra) {
        return handleInfo(mp, what, extra);
    }

    private void showToastNow(String msg) {
        // Needs the view's context, so it must run through the post in toast.
        Toast.makeText(videoView.getContext(), msg, Toast.LENGTH_LONG).show();
    }

    private void applyBanFlag(boolean flag) {
        // Runs on the view's thread through changeBanFlag.
        trackHelper.setYuanOrBan(flag);
    }

    public int getPlayState() {
        return playState;
    }

    public EpgLogDelegate getSession() {
        return session;
    }

    public VolumeManager getTrackHelper() {
        return trackHelper;
    }
}
