/*
 * Plays named raw sound resources for JavaScript callers, using either a shared SoundPool or a
 * per-call MediaPlayer, chosen by canSoundPool on each call. On the SoundPool path, playRaw only
 * starts an asynchronous load and keeps the returned sample id in mVoiceId. Playback begins later
 * in onLoadComplete, which saves the stream id that setLooping and pause act on. On the
 * MediaPlayer path, each playRaw releases the previous player and creates a new one. The looping
 * flag is shared by both paths, and the abstract getRawId supplies the name-to-resource mapping.
 */
package com.prisazo.libweb.delegate;

import android.app.Activity;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.VideoView;

import com.prisazo.libweb.util.LogUtils;

import java.util.ArrayList;

public abstract class AudioJavaScriptDelegate extends VideoJavaScriptDelegate implements SoundPool.OnLoadCompleteListener {
    public static boolean isDebug;
    private String TAG = "AudioJavaScriptDelegate";

    private Activity mContext;

    protected MediaPlayer mMediaPlayer;

    protected SoundPool mSoundPool;

    /**
     * Sample id from the most recent load, or -1 when there was no pool or the load threw.
     * onLoadComplete plays this id rather than the sampleId it receives, so each completed load
     * plays the latest requested sample.
     */
    protected int mVoiceId;

    /**
     * Stream id returned by SoundPool.play; it stays 0 until a play succeeds, and setLooping and
     * pause act only when it is above 0.
     */
    private int mStreamId;

    public boolean looping;

    /**
     * Device model names for which canSoundPool returns false, compared case-insensitively with
     * Build.MODEL.
     */
    private ArrayList<String> moduleList = new ArrayList<String>();
    /**
     * When false, canSoundPool returns false on every device, so playRaw and pause use the
     * MediaPlayer path.
     */
    private boolean mFirstCanSoundPool = true;

    public abstract int getRawId(String resName);

    public AudioJavaScriptDelegate(Activity context, VideoView videoView) {
        super(videoView);
        mContext = context;
    }

    @JavascriptInterface
    public boolean isLooping() {
        return looping;
    }

    @JavascriptInterface
    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mSoundPool != null) {// 在播放soundpool 时
            if (mStreamId > 0) {
                // A SoundPool loop value of -1 repeats forever and 0 plays once.
                mSoundPool.setLoop(mStreamId, looping ? -1 : 0);
            }
        }
        if (null != mMediaPlayer) {// 在播放mediaplayer时
            mMediaPlayer.setLooping(looping);
        }
    }

    @JavascriptInterface
    public void playRaw(final String resName) {
        LogUtils.i(TAG, "playRaw: " + resName);
        // Bridge calls arrive off the UI thread, so the player work is moved onto it.
        mContext.runOnUiThread(() -> {
            if (canSoundPool()) {
                playSoundPool(resName);
            } else {
                int resId = getRawId(resName);
                // Ids of 0 or below are skipped, and nothing plays.
                if (resId > 0) {
                    // The previous MediaPlayer is stopped, reset and released before the field is
                    // replaced, so it does not keep playing alongside the new one.
                    if (mMediaPlayer != null) {
                        mMediaPlayer.stop();
                        mMediaPlayer.reset();
                        mMediaPlayer.release();
                    }
                    mMediaPlayer = MediaPlayer.create(mContext, resId);
                    // MediaPlayer.create returns null when it cannot create or prepare the player,
                    // so start is guarded.
                    if (null != mMediaPlayer) {
                        mMediaPlayer.start();
                        mMediaPlayer.setLooping(looping);
                    }
                }
            }
        });
    }

    protected void playSoundPool(String resName) {
        // The pool is created once and reused, but every call loads the sample again, even for the
        // same name.
        mSoundPool = getSoundPool();
        mVoiceId = getVoiceId(resName);
    }

    protected int getVoiceId(String resName) {
        LogUtils.i(TAG, "getVoiceId: " + resName);
        int voiceId = -1;
        try {
            if (mSoundPool != null) {
                int id = getRawId(resName);
                voiceId = mSoundPool.load(mContext, id, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return voiceId;
    }

    /**
     * 获取 SoundPool 对象
     */
    private SoundPool getSoundPool() {
        // On API 21 and later, the pool is built with getMaxStreams streams and music-stream
        // attributes. Older devices get a 2-stream pool. Both paths route load callbacks to
        // onLoadComplete.
        SoundPool soundPool = null;
        if (null == mSoundPool) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                SoundPool.Builder builder = new SoundPool.Builder();
                builder.setMaxStreams(getMaxStreams());
                AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
                attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
                builder.setAudioAttributes(attrBuilder.build());
                soundPool = builder.build();
                soundPool.setOnLoadCompleteListener(this);
            } else {
                soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
                soundPool.setOnLoadCompleteListener((soundPool1, sampleId, status) -> onLoadComplete(soundPool1, sampleId, status));
            }
            mSoundPool = soundPool;
        } else {
            soundPool = mSoundPool;
        }
        return soundPool;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        LogUtils.i(TAG, "onLoadComplete: sampleId= " + sampleId + " status=" + status);
        // Status 0 means the sample loaded, so failed loads never reach play.
        if (mSoundPool != null && status == 0) {
            mContext.runOnUiThread(() -> {
                if (mVoiceId >= 0) {
                    boolean isLooping = isLooping();
                    // Full volume on both channels, priority 1, normal rate.
                    // Looping comes from the loop argument of play.
                    mStreamId = mSoundPool.play(mVoiceId, 1, 1, 1, isLooping ? -1 : 0, 1);
                }
            });
        }
    }

    @JavascriptInterface
    public void pause(String resName) {
        mContext.runOnUiThread(() -> {
            if (canSoundPool()) {
                // Only the current SoundPool stream is paused, and resName is ignored.
                final int voiceId = mStreamId;
                if (voiceId > 0) {
                    if (mSoundPool != null) {
                        mSoundPool.pause(voiceId);
                    }
                }
            } else {
                // After pause, reset returns the player to the idle state, so it cannot simply be
                // started again. The next playRaw replaces it.
                final int resId = getRawId(resName);
                if (resId >= 0) {
                    if (mMediaPlayer != null) {
                        mMediaPlayer.pause();
                        mMediaPlayer.reset();
                    }
                }
            }
        });
    }

    /**
     * Stream limit for the SoundPool, used only by the API 21+ builder.
     */
    public int getMaxStreams() {
        return 10;
    }

    /**
     * This is evaluated on every call. Changing the flag or device list between playRaw and pause
     * changes which player pause targets.
     */
    public boolean canSoundPool() {
        if (!mFirstCanSoundPool) {
            return false;
        }
        String model = android.os.Build.MODEL;
        for (String m : moduleList) {
            if (m.equalsIgnoreCase(model)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否第一次调用soundpool 播放
     */
    @JavascriptInterface
    public void setFirstCanSoundPool(boolean mFirstCanSoundPool) {
        LogUtils.i(TAG, "setFirstCanSoundPool: " + mFirstCanSoundPool);
        this.mFirstCanSoundPool = mFirstCanSoundPool;
    }

    @JavascriptInterface
    public boolean isFirstCanSoundPool() {
        LogUtils.i(TAG, "isFirstCanSoundPool: " + mFirstCanSoundPool);
        return this.mFirstCanSoundPool;
    }

    /**
     * Adds a device model on which SoundPool is not used.
     */
    @JavascriptInterface
    public void addDevice(String module) {
        // Null and empty names are ignored, and duplicates are kept.
        if (!TextUtils.isEmpty(module)) {
            this.moduleList.add(module);
        }
    }

}
