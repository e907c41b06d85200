/*
 * Keeps one process-wide AliPlayer for audio, set up with an on-disk cache and auto-play, and
 * rebroadcasts each player callback as an EventBus event for the UI. The option methods forward
 * commands to the player and do nothing once it is null, which happens after release or when
 * construction got a null context. For logged-in users, a CountDownTimer tracks listening time. It
 * starts on optionStart or on state 3, and stops on optionPause or any other state, saving the
 * remaining milliseconds through SaveDataUtil so the next countdown resumes from there. If less
 * than a second remains when it stops, the registered TaskFinish fires. optionRelease frees the
 * player and clears the singleton.
 */
package com.cj.sg.lib_player.player.audio;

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
import com.cj.commlib.utils.SaveDataUtil;
import com.cj.commlib.utils.SgSharedPreferences;
import com.cj.commlib.utils.SgUILog;
import com.cj.commlib.utils.StorageUtils;
import com.cj.sg.lib_player.player.audio.event.AudioPlayerComplete;
import com.cj.sg.lib_player.player.audio.event.AudioPlayerError;
import com.cj.sg.lib_player.player.audio.event.AudioPlayerInfo;
import com.cj.sg.lib_player.player.audio.event.AudioPlayerLoadBegin;
import com.cj.sg.lib_player.player.audio.event.AudioPlayerLoadEnd;
import com.cj.sg.lib_player.player.audio.event.AudioPlayerLoadProgress;
import com.cj.sg.lib_player.player.audio.event.AudioPlayerPrepared;
import com.cj.sg.lib_player.player.audio.event.AudioPlayerState;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * @类描述: 时代App 音频播放器
 */

public class SgAudioPlayerManager {
    private static final String TAG = "SgAudioPlayerManager";
    private AliPlayer audioPlayer;
    /**
     * Holds the last state number from onStateChanged, starting at 0; audioPlayClick reads it to
     * choose between start and pause.
     */
    public int currentState = 0;
    /**
     * The first getInstance() call builds the player with its context. Contexts passed later are
     * ignored until optionRelease.
     */
    private static SgAudioPlayerManager videoManager = null;

    /**
     * Optional callback, fired from the timer's onFinish only when under 1000 ms remained.
     */
    private TaskFinish taskFinish;

    public void setTaskFinish(TaskFinish taskFinish) {
        this.taskFinish = taskFinish;
    }

    public interface TaskFinish {
        void onTaskFinish();
    }

    public AliPlayer getAudioPlayer() {
        return audioPlayer;
    }

    /**
     * A null context leaves audioPlayer null, which turns every option method into a no-op.
     */
    private void initAudioPlayer(Context mContext) {
        if (mContext == null) return;
        audioPlayer = AliPlayerFactory.createAliPlayer(mContext);

        //构造cache对象。
        CacheConfig cacheConfig = new CacheConfig();
        File cacheDir = StorageUtils.getCacheDirectory(mContext);
        String path = cacheDir.getPath();
        SgUILog.d("aliyun 缓存路劲" + path);
        //开启缓存功能
        cacheConfig.mMaxSizeMB = 1000;
        // Limits the cache to 1000 MB and to 1024 * 1024 = 1048576 seconds of media.
        cacheConfig.mMaxDurationS = 1024 * 1024;//1024*1024
        // Cached files go in a dir/audio folder under the cache directory from StorageUtils.
        cacheConfig.mDir = path + "/dir/audio";
        cacheConfig.mEnable = true;
        //设置缓存config
        audioPlayer.setCacheConfig(cacheConfig);
        // With auto-play on, playback begins once preparation ends without an explicit
        // optionStart, so the timer then starts from the state callback.
        audioPlayer.setAutoPlay(true);
        audioPlayer.setOnPreparedListener(new AudioPlayerOnPreparedListener());
        audioPlayer.setOnLoadingStatusListener(new AudioPlayerOnLoadingStatusListener());
        audioPlayer.setOnInfoListener(new AudioPlayerOnInfoListener());
        audioPlayer.setOnRenderingStartListener(new AudioPlayerOnRenderingStartLitener());
        audioPlayer.setOnStateChangedListener(new AudioPlayerOnStateChangedListener());
        audioPlayer.setOnCompletionListener(new AudioPlayerOnCompletionListener());
        audioPlayer.setOnErrorListener(new AudioPlayerOnErrorListener());
    }

    private SgAudioPlayerManager(Context mContext) {
        initAudioPlayer(mContext);
    }

    public class AudioPlayerOnErrorListener implements IPlayer.OnErrorListener {

        @Override
        public void onError(ErrorInfo errorInfo) {
            SgUILog.d("AudioPlayerOnErrorListener onError" + errorInfo.toString());
            EventBus.getDefault().post(new AudioPlayerError(errorInfo));
        }
    }

    public class AudioPlayerOnCompletionListener implements IPlayer.OnCompletionListener {

        @Override
        public void onCompletion() {
            EventBus.getDefault().post(new AudioPlayerComplete());
        }
    }

    public class AudioPlayerOnStateChangedListener implements IPlayer.OnStateChangedListener {

        @Override
        public void onStateChanged(int i) {
            SgUILog.d("AudioPlayerOnStateChangedListener onStateChanged   " + i);
            // The state is recorded before the event is posted, so subscribers that read
            // currentState see the new value.
            currentState = i;
            EventBus.getDefault().post(new AudioPlayerState(i));
            // Timer control is skipped for users who are not logged in; state 3 starts counting,
            // and every other state stops it and saves what is left.
            if (SgSharedPreferences.getBoolean("isLogin", false)) {
                if (i == 3) {
                    timerStart();
                } else {
                    timerFinish();
                }
            }
        }
    }

    public class AudioPlayerOnRenderingStartLitener implements IPlayer.OnRenderingStartListener {

        @Override
        public void onRenderingStart() {

        }
    }

    public class AudioPlayerOnInfoListener implements IPlayer.OnInfoListener {

        @Override
        public void onInfo(InfoBean infoBean) {
            EventBus.getDefault().post(new AudioPlayerInfo(infoBean));
        }
    }

    public class AudioPlayerOnLoadingStatusListener implements IPlayer.OnLoadingStatusListener {

        @Override
        public void onLoadingBegin() {
            SgUILog.d("AudioPlayerOnLoadingStatusListener onLoadingBegin");
            EventBus.getDefault().post(new AudioPlayerLoadBegin());
        }

        @Override
        public void onLoadingProgress(int i, float v) {
            SgUILog.d("AudioPlayerOnLoadingStatusListener onLoadingProgress");
            EventBus.getDefault().post(new AudioPlayerLoadProgress(i, v));
        }

        @Override
        public void onLoadingEnd() {
            SgUILog.d("AudioPlayerOnLoadingStatusListener onLoadingEnd");
            EventBus.getDefault().post(new AudioPlayerLoadEnd());
        }
    }

    public class AudioPlayerOnPreparedListener implements IPlayer.OnPreparedListener {

        @Override
        public void onPrepared() {
            SgUILog.d("AudioPlayerOnPreparedListener onPrepared");
            // The duration is read from the player at prepare time and carried in the event.
            EventBus.getDefault().post(new AudioPlayerPrepared(audioPlayer.getDuration()));
        }
    }


    /**
     * Default listening budget of 10 * 60 * 1000 = 600000 ms, used when no usable value is saved.
     */
    public static final long millisInFutureCount = 10 * 60 * 1000;//计时10分钟

    /**
     * Remaining milliseconds. 0 means not yet loaded, and onTick keeps the value current while the
     * timer runs.
     */
    private long millisInFuture;

    /**
     * Fills millisInFuture lazily: a saved value above 1000 ms wins, otherwise the default is
     * used. For example, a saved 300000 returns 300000, while a saved 800 returns 600000.
     */
    public long getMillisInFuture() {
        if (millisInFuture == 0) {
            long audioTimeMillis = SaveDataUtil.getAudioTimeMillis();
            if (audioTimeMillis > 1000) {
                millisInFuture = audioTimeMillis;
            } else {
                millisInFuture = millisInFutureCount;
            }
        }
        return millisInFuture;
    }

    private CountDownTimer timer;

    /**
     * Builds the timer but does not start it. The timer stays null when the user is not logged in
     * or the saved value is between 1 and 1000 ms; for example, a saved 800 means no countdown,
     * while a saved 0 restarts from 600000.
     */
    private void initTimer() {
        Log.i(TAG, "initTimer:millisInFuture= " + millisInFuture);
        if (!SgSharedPreferences.getBoolean("isLogin", false)) {
            return;
        }
        long audioTimeMillis = SaveDataUtil.getAudioTimeMillis();
        if (audioTimeMillis > 1000) {
            millisInFuture = audioTimeMillis;
        } else {
            if (audioTimeMillis > 0) {
                return;
            }
            millisInFuture = millisInFutureCount;
        }
        // Ticks every second, and each tick records what is left so that a stop can save it.
        timer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                millisInFuture = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                Log.i(TAG, "onFinish: ");
                // cancel is needed because timerCancel and timerFinish also call onFinish by hand
                // while the countdown is still running.
                cancel();
                // Under a second left counts as the task being done. Otherwise the remainder is
                // saved; for example, stopping at 420000 ms saves 420000, and the next initTimer
                // resumes from it.
                if (millisInFuture < 1000) {
                    if (taskFinish != null) {
                        taskFinish.onTaskFinish();
                    }
                } else {
                    //未计时完成，保存剩余时间
                    SaveDataUtil.saveAudioTimeMillis(millisInFuture);
                }
                // Nulling the timer makes timerStart rebuild it from the saved value next time.
                timer = null;
            }
        };
    }

    public void timerCancel() {//停止计时
        Log.i(TAG, "timerCancel: ");
        // Resetting to 600000 before the forced finish makes onFinish save the full default
        // instead of the partial remainder, and taskFinish does not fire.
        millisInFuture = millisInFutureCount;
        if (timer != null) {
            timer.onFinish();
        }
    }

    private void timerFinish() {
        Log.i(TAG, "timerFinish: ");
        if (timer != null) {
            timer.onFinish();
        }
    }

    private void timerStart() {
        Log.i(TAG, "timerStart: "+timer);
        // start() counts from the duration the timer was built with, not from the latest tick.
        if (timer == null) {
            initTimer();
        }
        if (timer != null) {
            timer.start();
        }
    }

    public void optionSetVidSts(VidSts vidSts) {
        if (audioPlayer != null) {
            audioPlayer.setDataSource(vidSts);
        }
    }

    public void optionSetVidAuth(VidAuth vidAuth) {
        if (audioPlayer != null) {
            audioPlayer.setDataSource(vidAuth);
        }
    }

    public void optionSetUrlSource(UrlSource urlSource) {
        if (audioPlayer != null) {
            audioPlayer.setDataSource(urlSource);
        }
    }

    public void optionSetVidMps(VidMps vidMps) {
        if (audioPlayer != null) {
            audioPlayer.setDataSource(vidMps);
        }
    }


    public void optionPrepare() {
        if (audioPlayer != null) {
            audioPlayer.prepare();
        }
    }

    public void optionStart() {
        if (audioPlayer != null) {
            audioPlayer.start();
            // The timer is only created for logged-in users, through initTimer.
            timerStart();
        }
    }

    public void optionPause() {
        if (audioPlayer != null) {
            audioPlayer.pause();
            // Stops the countdown and saves the remaining time, the same path as a state change to
            // anything but 3.
            timerFinish();
        }
    }

    public void optionStop() {
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    public void optionReset() {
        if (audioPlayer != null) {
            audioPlayer.reset();
        }
    }

    public void optionRelease() {
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
        synchronized (SgAudioPlayerManager.class) {
            // The instance is only cleared if it is still this one, so the next getInstance builds
            // a fresh player with whatever context it is given.
            if (videoManager == this) {
                videoManager = null;
            }
        }
    }

    public void optionSeekTo(int position) {
        if (audioPlayer != null) {
            audioPlayer.seekTo(position);
        }
    }

    public void audioPlayClick(){
        // 0: 空闲, 3: 播放中
        if (currentState == 0) {
            optionStart();
        } else if (currentState == 3) {
            optionPause();
        } else {
            optionStart();
        }
    }

    public static SgAudioPlayerManager getInstance(Context context) {
        if (videoManager == null) {
            // Creation is checked twice under the class lock, the same lock optionRelease takes to
            // clear the instance.
            synchronized (SgAudioPlayerManager.class) {
                if (videoManager == null) {
                    videoManager = new SgAudioPlayerManager(context);
                }
            }
        }
        return videoManager;
    }
}
