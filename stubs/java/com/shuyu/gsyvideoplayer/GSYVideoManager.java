// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager (not served by Maven Central; the
// real one drives IJK/Exo). One shared playback for the current player view: prepare() fetches the URL
// on a background thread (http(s), file: or a plain path) and answers on the main Looper with
// onPrepared, or onError when the source can't be fetched; while started, the position moves one
// second per second of main-Looper time and onAutoCompletion comes at the end. The duration is the sum
// of #EXTINF for an HLS playlist, the source's metadata when MediaMetadataRetriever reads it, else the
// byte length played at 128 kbit/s. Nothing is decoded or drawn.
// Test hook: after prepare, idle the main Looper by the duration (shadowOf(getMainLooper()).idleFor) to
// reach completion, or seek the player to its duration.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import stubsupport.MediaSource;

public class GSYVideoManager {
    private static final long TICK_MS = 1000;
    private static GSYVideoManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private GSYBaseVideoPlayer listener;
    private int generation;
    private boolean prepared;
    private boolean playing;
    private long duration;
    private long position;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) instance = new GSYVideoManager();
        return instance;
    }

    /** Leaves a full-window player of this activity; true when there was one. */
    public static boolean backFromWindowFull(Context context) {
        if (!(context instanceof Activity)) return false;
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        if (content == null) return false;
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) child).backFromFull()) {
                return true;
            }
        }
        return false;
    }

    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYBaseVideoPlayer last = manager.listener;
        manager.releaseMediaPlayer();
        if (last != null) last.onCompletion();
    }

    public GSYBaseVideoPlayer listener() {
        return listener;
    }

    public void setListener(GSYBaseVideoPlayer player) {
        listener = player;
    }

    public void prepare(String url, GSYBaseVideoPlayer player) {
        GSYBaseVideoPlayer last = listener;
        releaseMediaPlayer();
        if (last != null && last != player) last.onCompletion();
        listener = player;
        final int gen = ++generation;
        new Thread(() -> {
            long length;
            try {
                length = MediaSource.probe(url);
            } catch (Exception e) {
                handler.post(() -> {
                    if (gen == generation && listener != null) listener.onError(-1, 0);
                });
                return;
            }
            handler.post(() -> {
                if (gen != generation) return;
                duration = length;
                position = 0;
                prepared = true;
                if (listener != null) listener.onPrepared();
            });
        }, "GSYVideoManager-prepare").start();
    }

    /**
     * The position moves only in whole 1000 ms steps, and a pause throws away the part of a step
     * already run. For example, pausing 600 ms after start leaves the position at 0. The library's
     * player reports its real position instead.
     */
    public void start() {
        if (!prepared || playing) return;
        if (position >= duration) position = 0;
        playing = true;
        handler.postDelayed(tick, TICK_MS);
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    /**
     * The seek is clamped to 0..duration, applied at once, and reported through onSeekComplete
     * straight away, whereas the library's player seeks asynchronously.
     */
    public void seekTo(long ms) {
        if (!prepared) return;
        position = Math.max(0, Math.min(duration, ms));
        if (listener != null) listener.onSeekComplete();
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void releaseMediaPlayer() {
        generation++;
        handler.removeCallbacks(tick);
        prepared = false;
        playing = false;
        duration = 0;
        position = 0;
        listener = null;
    }

    private void tick() {
        if (!playing) return;
        position = Math.min(duration, position + TICK_MS);
        if (position >= duration) {
            playing = false;
            if (listener != null) listener.onAutoCompletion();
        } else {
            handler.postDelayed(tick, TICK_MS);
        }
    }
}
