// Stand-in for the Lebo cast SDK's com.hpplay.sdk.source.easycast.BrowserManager (vendor SDK, not on Maven
// Central): the easy-cast receiver stand-in. One receiver accepts play, pause, resume and stop: cast()
// asks the listener what to cast and starts it (onCastLoading, onCastStart, then a position update every
// second while playing); pauseOrResume() and stop() act on the running cast. All on the main Looper.
package com.hpplay.sdk.source.easycast;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.easycast.bean.EasyCastBean;

public class BrowserManager {
    private static BrowserManager instance;
    private final LelinkServiceInfo receiver = new LelinkServiceInfo("Lelink receiver");
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private IEasyCastListener listener;
    private EasyCastBean casting;
    private boolean paused;
    private long positionSeconds;

    public static synchronized BrowserManager getInstance() {
        if (instance == null) instance = new BrowserManager();
        return instance;
    }

    public void setEasyCastListener(IEasyCastListener listener) {
        this.listener = listener;
        if (listener == null) stop();
    }

    public void castOrToggle() {
        if (casting == null) cast();
        else pauseOrResume();
    }

    public void stopCast() {
        stop();
    }

    private void cast() {
        if (listener == null) return;
        EasyCastBean bean = listener.onCast(receiver);
        if (bean == null || TextUtils.isEmpty(bean.url)) {
            listener.onCastError(receiver, bean, -1, 0);
            return;
        }
        stop();
        casting = bean;
        paused = false;
        positionSeconds = Math.max(0, bean.startPosition);
        listener.onCastLoading(receiver, bean);
        handler.post(() -> {
            if (casting != bean || listener == null) return;
            listener.onCastStart(receiver, bean);
            handler.postDelayed(tick, 1000);
        });
    }

    private void pauseOrResume() {
        if (casting == null || listener == null) return;
        paused = !paused;
        handler.removeCallbacks(tick);
        if (paused) {
            listener.onCastPause(receiver, casting);
        } else {
            listener.onCastStart(receiver, casting);
            handler.postDelayed(tick, 1000);
        }
    }

    private void stop() {
        handler.removeCallbacks(tick);
        EasyCastBean bean = casting;
        casting = null;
        if (bean != null && listener != null) listener.onCastStop(receiver, bean);
    }

    private void tick() {
        if (casting == null || paused || listener == null) return;
        positionSeconds++;
        // The duration is always 0 in this stub, whereas the real SDK reports the media's length;
        // the cast also never completes, so onCastCompletion is never called.
        listener.onCastPositionUpdate(receiver, casting, 0, positionSeconds);
        handler.postDelayed(tick, 1000);
    }
}
