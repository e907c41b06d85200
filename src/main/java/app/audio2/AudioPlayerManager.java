/*
 * Singleton audio player that drives an AliPlayer, posts its events on EventBus, handles audio
 * focus through AudioFocusManager, and runs a listening-time countdown for logged-in users. start
 * and pause pair player calls with the timer and focus: start plays, starts the timer and requests
 * focus, while pause pauses, finishes the timer and abandons focus. Focus callbacks route back
 * into these, and resumeAfterFocus remembers a transient pause so the next focus gain restarts
 * playback. The player's state listener records playerState for togglePlayback and also starts or
 * finishes the timer, while remainingMillis carries the countdown between timers and is saved
 * through SaveDataUtil.
 */
package app.audio2;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidMps;
import com.aliyun.player.source.VidSts;
import com.cj.commlib.utils.LogUtils2;
import com.cj.commlib.utils.MmkvStore;
import com.cj.commlib.utils.SaveDataUtil;
import com.cj.commlib.utils.StorageUtils;

import org.greenrobot.eventbus.EventBus;

import com.cj.sg.lib_player.player.audio.event.AudioPlayerComplete;
import com.cj.sg.lib_player.player.audio.event.AudioPlayerError;
import com.cj.sg.lib_player.player.audio.event.AudioPlayerInfo;
import com.cj.sg.lib_player.player.audio.event.AudioPlayerLoadBegin;
import com.cj.sg.lib_player.player.audio.event.AudioPlayerLoadEnd;
import com.cj.sg.lib_player.player.audio.event.AudioPlayerPrepared;
import com.cj.sg.lib_player.player.audio.event.AudioPlayerLoadProgress;
import com.cj.sg.lib_player.player.audio.event.AudioPlayerState;

/******
 * 音频播放器
 ***/
public class AudioPlayerManager implements AudioFocusManager.FocusChangeListener {
     /**
     * 10分钟
     */
    public static final long DEFAULT_TIMEOUT_MS = 10 * 60 * 1000L;

    public static final String TAG = "SgAudioPlayerManager";

    /**
     * Stays null when the manager is built with a null context, which is why every method checks
     * it.
     */
    public AliPlayer player;

    /**
     * Starts idle and is updated only by StateChangedListener.
     */
    public int playerState = IPlayer.idle;

    public static AudioPlayerManager instance;

    /**
     * Updated on every tick. A value of 0 means unset, and getTimerDuration replaces it from
     * storage.
     */
    public long remainingMillis;

    public TimeoutListener timeoutListener;

    /**
     * Set to null in onFinish, so the next startTimer builds a fresh countdown.
     */
    public CountDownTimer timer;

    public AudioFocusManager focusManager;

    /**
     * 是否需要在状态恢复后启动播放
     */
    public boolean resumeAfterFocus;

    public AudioPlayerManager(Context context) {
        if (context != null) {
            initPlayer(context.getApplicationContext());
        }
    }

    /**
     * Double-checked creation. Only the context of the first call is used; later contexts are
     * ignored.
     */
    public static AudioPlayerManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AudioPlayerManager.class) {
                if (instance == null) {
                    instance = new AudioPlayerManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 设置STS数据源。
     */
    public void setStsSource(VidSts vidSts) {
        if (player != null) {
            player.setDataSource(vidSts);
        }
    }

    /**
     * 启动播放
     */
    public void start() {
        if (player != null) {
            player.start();
            startTimer();
            if (focusManager != null) {
                focusManager.requestAudioFocus();
            }

        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    /**
     * 设置音量
     *
     * @param leftVolume  音量
     * @param rightVolume 未使用
     */
    public final void setVolume(float leftVolume, float rightVolume) {
        if (getPlayer() != null) {
            // Only leftVolume reaches the player, which takes a single volume. 1.0 is full volume
            // and onFocusLossDuck uses 0.5.
            getPlayer().setVolume(leftVolume);
        }
    }

    /**
     * 取消定时器
     */
    public void cancelTimer() {
        Log.i(TAG, "timerCancel: ");
        // Because this is reset to ten minutes first, onFinish takes its saving branch and stores
        // 600000 instead of firing the timeout.
        remainingMillis = DEFAULT_TIMEOUT_MS;
        if (timer != null) {
            timer.onFinish();
        }

    }

    /**
     * 完成定时器
     */
    public final void finishTimer() {
        Log.i(TAG, "timerFinish: ");
        // Calls onFinish directly instead of waiting for expiry. This stops the countdown and
        // either fires the timeout or saves what is left.
        if (timer != null) {
            timer.onFinish();
        }
    }

    /**
     * 开始定时器
     */
    public final void startTimer() {
        Log.i(TAG, "timerStart: " + timer);
        if (timer == null) {
            initTimer();
        }
        // Checked again because initTimer may leave timer null, for example when the user is not
        // logged in or the stored time is between 1 and 1000 ms.
        if (timer != null) {
            timer.start();
        }
    }

    /**
     * 获取播放器
     *
     * @return AliPlayer对象
     */
    public AliPlayer getPlayer() {
        return player;
    }

    @Override
    public void onTransientFocusLoss() {
        Log.i(TAG, "audioFocusLossTransient: ");
        // Focus is kept here so the focus-gain callback still arrives afterwards.
        if (player != null) {
            player.pause();
            // Ending the countdown here saves the remaining time, so it can resume when focus
            // returns.
            finishTimer();
        }
        // Set after pausing; only a transient loss marks playback for restart on the next gain.
        resumeAfterFocus = true;
    }

    @Override
    public void onFocusGain() {
        Log.i(TAG, "audioFocusGrant: ");

        // Restores full volume after the 0.5 set by onFocusLossDuck.
        setVolume(1.0f, 1.0f);

        if (resumeAfterFocus) {
            start();
        }
        // Cleared on every gain, so a later gain does not restart playback the user paused.
        resumeAfterFocus = false;
    }

    @Override
    public void onFocusLoss() {
        Log.i(TAG, "audioFocusLoss: ");
        // pause also abandons focus, so no gain callback follows and playback stays paused.
        pause();
    }

    @Override
    public void onFocusLossDuck() {
        Log.i(TAG, "audioFocusLossDuck: ");
        setVolume(0.5f, 0.5f);
    }

    public void togglePlayback() {
        // Only the started state pauses; idle and every other state start playback.
        if (playerState == IPlayer.idle) {
            start();
        } else if (playerState == IPlayer.started) {
            pause();
        } else {
            start();
        }
    }

    public long getTimerDuration() {
        // Lazily fills an unset value. A stored 300000 gives five minutes, while a stored value of
        // 1000 or less gives the ten-minute default.
        if (remainingMillis == 0) {
            long audioTimeMillis = SaveDataUtil.getAudioTimeMillis();
            if (audioTimeMillis > 1000) {
                remainingMillis = audioTimeMillis;
            } else {
                remainingMillis = DEFAULT_TIMEOUT_MS;
            }
        }
        return remainingMillis;
    }

    /**
     * 初始化播放器
     *
     * @param context 上下文对象
     */
    public final void initPlayer(Context context) {
        if (context == null) {
            return;
        }
        // Everything below needs a non-null context, so a null context leaves player and
        // focusManager null.
        player = AliPlayerFactory.createAliPlayer(context);
        // 缓存配置
        CacheConfig cacheConfig = new CacheConfig();
        String path = StorageUtils.getStorageDir(context).getPath();
        LogUtils2.log("aliyun 缓存路劲" + path);
        //开启缓存功能
        cacheConfig.mMaxSizeMB = 1000;
        // Caps cached audio at 1024 * 1024 = 1,048,576 seconds, alongside the 1000 MB size limit.
        cacheConfig.mMaxDurationS = 1024 * 1024;
        cacheConfig.mDir = path + "/dir/audio";//缓存路径
        cacheConfig.mEnable = true;
        player.setCacheConfig(cacheConfig);
        // Autoplay is on, so playback begins once preparation finishes, without a start call.
        player.setAutoPlay(true);
        // 设置异步准备监听器
        player.setOnPreparedListener(new PreparedListener());
        // 设置缓冲状态监听器
        player.setOnLoadingStatusListener(new LoadingStatusListener());
        // 设置信息监听器
        player.setOnInfoListener(new InfoListener());
        // 设置首帧显示监听器
        player.setOnRenderingStartListener(new RenderingStartListener());
        // 设置播放状态改变监听器
        player.setOnStateChangedListener(new StateChangedListener());
        // 设置播放完成监听器
        player.setOnCompletionListener(new CompletionListener());
        // 设置播放器错误监听器
        player.setOnErrorListener(new ErrorListener());
        // Created last, with this manager as the listener, so focus changes reach the
        // FocusChangeListener methods above.
        focusManager = new AudioFocusManager(context, this);
    }

    /**
     * 初始化定时器
     */
    public final void initTimer() {
        Log.i(TAG, "initTimer:millisInFuture= " + remainingMillis);
        // The countdown only exists for logged-in users; otherwise timer stays null and startTimer
        // does nothing.
        boolean aBoolean = MmkvStore.getBool("isLogin", false);
        if (!aBoolean) {
            return;
        }
        // A stored value above 1000 ms is resumed, values from 1 to 1000 create no timer, and 0 or
        // below starts the ten-minute default.
        long audioTimeMillis = SaveDataUtil.getAudioTimeMillis();
        if (audioTimeMillis > 1000) {
            remainingMillis = audioTimeMillis;
        } else if (audioTimeMillis > 0){
            return;
        } else {
            remainingMillis = DEFAULT_TIMEOUT_MS;
        }
        // Ticks once per second, so remainingMillis is at most about a second behind.
        timer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                Log.i(TAG, "onFinish: ");
                // Needed because finishTimer and cancelTimer call onFinish while the countdown may
                // still be running.
                cancel();
                // Under one second left means the countdown ran out; otherwise the remainder is
                // saved for the next initTimer.
                if (remainingMillis < 1000) {
                    if (timeoutListener != null) {
                        timeoutListener.onTimeout();
                    }
                }else {
                    SaveDataUtil.saveAudioTimeMillis(remainingMillis);
                }
                // Dropping the finished timer makes startTimer build a new one from the saved
                // time.
                timer = null;
            }
        };

    }

    /**
     * 暂停播放
     */
    public void pause() {
        Log.i(TAG, "optionPause: ");
        // Nothing happens without a player, including the focus release.
        if (player != null) {
            player.pause();
            finishTimer();
            if (focusManager != null) {
                focusManager.abandonAudioFocus();
            }
        }
    }

    public void prepare() {
        if (player != null) {
            player.prepare();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        if (player != null) {
            player.release();
        }
    }

    /**
     * 重置播放器
     */
    public void reset() {
        if (player != null) {
            player.reset();
        }
    }

    /**
     * 跳转到指定位置
     *
     * @param position 目标位置
     */
    public void seekTo(int position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    /**
     * 设置URL播放方式数据源
     */
    public void setUrlSource(UrlSource urlSource) {
        if (player != null) {
            player.setDataSource(urlSource);
        }
    }

    /**
     * 设置Auth播放方式数据源
     */
    public void setAuthSource(VidAuth vidAuth) {
        if (player != null) {
            player.setDataSource(vidAuth);
        }
    }

    /**
     * 设置Mps播放方式数据源
     */
    public void setMpsSource(VidMps vidMps) {
        if (player != null) {
            player.setDataSource(vidMps);
        }
    }

    /**
     * 设置播放超时监听器
     */
    public void setTimeoutListener(TimeoutListener timeoutListener) {
        this.timeoutListener = timeoutListener;
    }

    /**
     * 播放超时回调
     */
    public interface TimeoutListener {
        /**
         * 播放超时回调方法
         */
        void onTimeout();
    }

    public class PreparedListener implements IPlayer.OnPreparedListener {
        @Override
        public void onPrepared() {
            LogUtils2.log("AudioPlayerOnPreparedListener onPrepared");
            // Posts the media duration once it is known after preparation.
            EventBus.getDefault().post(new AudioPlayerPrepared(getPlayer().getDuration()));
        }
    }

    public class LoadingStatusListener implements IPlayer.OnLoadingStatusListener {
        @Override
        public void onLoadingBegin() {
            LogUtils2.log("AudioPlayerOnLoadingStatusListener onLoadingBegin");
            EventBus.getDefault().post(new AudioPlayerLoadBegin());
        }

        @Override
        public void onLoadingProgress(int i, float v) {
            LogUtils2.log("AudioPlayerOnLoadingStatusListener onLoadingProgress");
            EventBus.getDefault().post(new AudioPlayerLoadProgress(i, v));
        }

        @Override
        public void onLoadingEnd() {
            LogUtils2.log("AudioPlayerOnLoadingStatusListener onLoadingEnd");
            EventBus.getDefault().post(new AudioPlayerLoadEnd());
        }
    }

    public class InfoListener implements IPlayer.OnInfoListener {
        @Override
        public void onInfo(InfoBean infoBean) {
            EventBus.getDefault().post(new AudioPlayerInfo(infoBean));
        }
    }

    public class RenderingStartListener implements IPlayer.OnRenderingStartListener {
        @Override
        public void onRenderingStart() {
        }
    }

    public class StateChangedListener implements IPlayer.OnStateChangedListener {
        @Override
        public void onStateChanged(int newState) {
            LogUtils2.log("AudioPlayerOnStateChangedListener onStateChanged" + "   " + newState);
            // Recorded before any other step, so togglePlayback sees the newest state even for
            // logged-out users.
            playerState = newState;
            EventBus.getDefault().post(new AudioPlayerState(newState));
            // Timer handling is skipped for logged-out users, matching the login check in
            // initTimer.
            boolean aBoolean = MmkvStore.getBool("isLogin", false);
            if (!aBoolean) {
                return;
            }
            // Every state other than started ends the countdown, which saves its remaining time.
            if (newState == IPlayer.started) {
                startTimer();
            } else {
                finishTimer();
            }
        }
    }

    public class CompletionListener implements IPlayer.OnCompletionListener {
        @Override
        public void onCompletion() {
            EventBus.getDefault().post(new AudioPlayerComplete());
            // Completion releases focus, but the timer is left to the state listener.
            if (focusManager != null) {
                focusManager.abandonAudioFocus();
            }
        }
    }

    public class ErrorListener implements IPlayer.OnErrorListener {
        @Override
        public void onError(ErrorInfo errorInfo) {
            LogUtils2.log("AudioPlayerOnErrorListener onError" + errorInfo.toString());
            EventBus.getDefault().post(new AudioPlayerError(errorInfo));
        }
    }
}
