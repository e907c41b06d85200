// Stand-in for lib_screen's com.yanbo.lib_screen.manager.ControlManager (the DLNA cast module, not served
// by Maven Central): a cast device stand-in that accepts play, pause, resume, seek and stop. Each action
// answers its ControlCallback on the main Looper: onSuccess when something is cast (a URL given to
// play), else onError. After startMonitor(), while something is cast, the device reports its position
// each second as an EventBus ItemHolder (TransportState metadata "HH:MM:SS", state left empty); the
// position moves one second per second while it plays. The cast state is what the app sets. Test hooks:
// castUrl(), isDevicePlaying(), devicePosition() tell what the device plays, whether it plays and where.
package com.yanbo.lib_screen.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.yanbo.lib_screen.callback.ControlCallback;
import com.yanbo.lib_screen.entity.RemoteItem;
import com.yanbo.lib_screen.utils.FormatUtils;
import com.yanbo.lib_screen.utils.b_2;

import org.greenrobot.eventbus.EventBus;

import app.model.ItemHolder;
import media.TransportState;

public class ControlManager {
    public enum CastState {
        TRANSITIONING, PLAYING, PAUSED, STOPED
    }

    private static ControlManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private CastState state = CastState.STOPED;
    private String url;
    private boolean playing;
    private boolean monitoring;
    private long positionMs;

    public static synchronized ControlManager getInstance() {
        if (instance == null) instance = new ControlManager();
        return instance;
    }

    public CastState getState() {
        return state;
    }

    public void setState(CastState state) {
        this.state = state;
    }

    public void playLocalContent(String url, ControlCallback callback) {
        play(url, callback);
    }

    public void playRemoteContent(RemoteItem item, ControlCallback callback) {
        play(item == null ? null : item.getUrl(), callback);
    }

    /**
     * No command reaches a DLNA renderer: play only records the URL and resets the position, so
     * the callback succeeds for any non-empty URL whether or not a device exists.
     */
    private void play(String url, ControlCallback callback) {
        if (TextUtils.isEmpty(url)) {
            answer(callback, false, "nothing to cast");
            return;
        }
        this.url = url;
        positionMs = 0;
        playing = true;
        answer(callback, true, null);
    }

    public void pauseCast(ControlCallback callback) {
        if (url != null) playing = false;
        answer(callback, url != null, "nothing is cast");
    }

    public void playCast(ControlCallback callback) {
        if (url != null) playing = true;
        answer(callback, url != null, "nothing is cast");
    }

    public void stopCast(ControlCallback callback) {
        boolean cast = url != null;
        url = null;
        playing = false;
        positionMs = 0;
        answer(callback, cast, "nothing is cast");
    }

    /** target: "HH:MM:SS". */
    public void seekCast(String target, ControlCallback callback) {
        if (url != null) positionMs = b_2.f(target);
        answer(callback, url != null, "nothing is cast");
    }

    public void startMonitor() {
        if (monitoring) return;
        monitoring = true;
        handler.postDelayed(tick, 1000);
    }

    public void release() {
        monitoring = false;
        handler.removeCallbacks(tick);
        url = null;
        playing = false;
        positionMs = 0;
        state = CastState.STOPED;
    }

    public String castUrl() {
        return url;
    }

    public boolean isDevicePlaying() {
        return playing;
    }

    public long devicePosition() {
        return positionMs;
    }

    private void tick() {
        if (!monitoring) return;
        if (playing) positionMs += 1000;
        if (url != null) {
            TransportState position = new TransportState();
            position.setMetadata(FormatUtils.format(positionMs));
            ItemHolder holder = new ItemHolder();
            holder.setItem(position);
            EventBus.getDefault().post(holder);
        }
        handler.postDelayed(tick, 1000);
    }

    private void answer(ControlCallback callback, boolean success, String error) {
        if (callback == null) return;
        handler.post(() -> {
            if (success) callback.onSuccess();
            else callback.onError(-1, error);
        });
    }
}
