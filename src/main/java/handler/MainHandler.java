/*
 * Lazily created singleton around one main-looper Handler, so a callback posted through it can
 * later be removed through the same instance.
 */
package handler;

import android.os.Handler;
import android.os.Looper;

/**
 * One Handler on the main thread, shared by the screens that post delayed work.
 */
public class MainHandler {
    private static MainHandler instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized MainHandler getInstance() {
        if (instance == null) {
            instance = new MainHandler();
        }
        return instance;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public void removeCallbacks(Runnable runnable) {
        // Removes only pending posts of this exact Runnable object, so callers must keep the
        // instance they posted.
        handler.removeCallbacks(runnable);
    }

    public void removeCallbacksAndMessages(Object token) {
        // A null token removes every pending callback and message, as release does.
        handler.removeCallbacksAndMessages(token);
    }

    /**
     * Drops everything still queued.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
    }
}
