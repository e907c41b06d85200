// Stand-in for the Aliyun player SDK's com.aliyun.player.AliPlayer (not served by Maven Central; the
// real one is native). It takes a URL source, fetches it on a background thread (http(s), file: or a
// plain path) and answers on the main Looper: prepared (with a duration), started, progress through
// OnInfoListener every second of playing, completion at the end, or an error when the source can't be
// fetched. The duration is the source's own metadata when MediaMetadataRetriever reads it (in a
// Robolectric test: ShadowMediaMetadataRetriever.addMetadata), the sum of #EXTINF for an HLS playlist,
// else the byte length played at 128 kbit/s. Nothing is decoded or drawn.
// Test hook: after prepare(), idle the main Looper (shadowOf(getMainLooper()).idleFor(...)) by the
// duration to reach onCompletion; seekTo(getDuration()) then one tick gets there at once.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidMps;
import com.aliyun.player.source.VidSts;

import stubsupport.MediaSource;

public class AliPlayer implements IPlayer {
    private static final int initalized = 1, prepared = 2, paused = 4, stopped = 5, completion = 6, error = 7;
    private static final long TICK_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private String uri;
    private int state = idle;
    private int generation;
    private boolean autoPlay;
    private boolean rendered;
    private long duration;
    private long position;
    private float volume = 1f;
    private CacheConfig cacheConfig;
    private SurfaceHolder display;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnLoadingStatusListener onLoadingStatusListener;
    private OnRenderingStartListener onRenderingStartListener;
    private OnStateChangedListener onStateChangedListener;

    AliPlayer(Context context) {
    }

    public void setDataSource(UrlSource source) {
        setUri(source == null ? null : source.getUri());
    }

    /** Aliyun VOD ids need Aliyun's service: no URL, so prepare() reports an error. */
    public void setDataSource(VidAuth source) {
        setUri(null);
    }

    public void setDataSource(VidSts source) {
        setUri(null);
    }

    public void setDataSource(VidMps source) {
        setUri(null);
    }

    private void setUri(String uri) {
        stopTicking();
        generation++;
        this.uri = uri;
        duration = 0;
        position = 0;
        rendered = false;
        setState(initalized);
    }

    public void prepare() {
        final int gen = ++generation;
        final String source = uri;
        stopTicking();
        if (onLoadingStatusListener != null) onLoadingStatusListener.onLoadingBegin();
        new Thread(() -> {
            long length;
            try {
                length = MediaSource.probe(source);
            } catch (Exception e) {
                handler.post(() -> fail(gen, e));
                return;
            }
            handler.post(() -> onFetched(gen, length));
        }, "AliPlayer-prepare").start();
    }

    private void onFetched(int gen, long length) {
        if (gen != generation) return;
        duration = length;
        position = 0;
        if (onLoadingStatusListener != null) {
            onLoadingStatusListener.onLoadingProgress(100, 0f);
            onLoadingStatusListener.onLoadingEnd();
        }
        setState(prepared);
        if (onPreparedListener != null) onPreparedListener.onPrepared();
        info(InfoCode.BufferedPosition, duration);
        if (autoPlay && gen == generation) start();
    }

    private void fail(int gen, Exception e) {
        if (gen != generation) return;
        if (onLoadingStatusListener != null) onLoadingStatusListener.onLoadingEnd();
        setState(error);
        if (onErrorListener != null) onErrorListener.onError(new ErrorInfo(String.valueOf(e)));
    }

    public void start() {
        if (state != prepared && state != paused && state != completion && state != started) return;
        if (state == completion) position = 0;
        if (state == started) return;
        setState(started);
        if (!rendered) {
            rendered = true;
            if (onRenderingStartListener != null) onRenderingStartListener.onRenderingStart();
        }
        handler.postDelayed(tick, TICK_MS);
    }

    private void tick() {
        if (state != started) return;
        position = Math.min(duration, position + TICK_MS);
        info(InfoCode.CurrentPosition, position);
        if (position >= duration) {
            setState(completion);
            if (onCompletionListener != null) onCompletionListener.onCompletion();
        } else {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    public void pause() {
        if (state != started) return;
        stopTicking();
        setState(paused);
    }

    public void stop() {
        stopTicking();
        generation++;
        if (state != idle) setState(stopped);
    }

    public void reset() {
        stopTicking();
        generation++;
        uri = null;
        duration = 0;
        position = 0;
        rendered = false;
        setState(idle);
    }

    public void release() {
        reset();
        onPreparedListener = null;
        onCompletionListener = null;
        onErrorListener = null;
        onInfoListener = null;
        onLoadingStatusListener = null;
        onRenderingStartListener = null;
        onStateChangedListener = null;
    }

    /**
     * The position changes at once and is reported through OnInfoListener; the real player seeks
     * asynchronously in its native decoder.
     */
    public void seekTo(long positionMs) {
        position = Math.max(0, Math.min(duration, positionMs));
        info(InfoCode.CurrentPosition, position);
    }

    public long getDuration() {
        return duration;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Kept only: the stand-in fetches each source anew. */
    public void setCacheConfig(CacheConfig cacheConfig) {
        this.cacheConfig = cacheConfig;
    }

    /** Kept only: nothing is drawn. */
    public void setDisplay(SurfaceHolder holder) {
        this.display = holder;
    }

    /**
     * Does nothing in this stub; the real player redraws the current frame on its display.
     */
    public void redraw() {
    }

    /**
     * Kept only, since no audio is produced; the real player applies it to its output volume.
     */
    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
        onInfoListener = l;
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener l) {
        onLoadingStatusListener = l;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener l) {
        onRenderingStartListener = l;
    }

    public void setOnStateChangedListener(OnStateChangedListener l) {
        onStateChangedListener = l;
    }

    private void stopTicking() {
        handler.removeCallbacks(tick);
    }

    private void info(InfoCode code, long value) {
        if (onInfoListener != null) onInfoListener.onInfo(new InfoBean(code, value));
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        if (onStateChangedListener != null) onStateChangedListener.onStateChanged(newState);
    }
}
