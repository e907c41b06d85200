/*
 * Lazily created singleton that drives the ZJ SDK in two steps: init configures it without
 * starting, then start launches it and reports back through a listener. Volatile flags record each
 * stage, and runWhenReady parks callbacks while init or start is in progress, then runs them when
 * start ends in success, failure or an exception. start does nothing until init has succeeded.
 */
package ad.provider;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.zj.zjsdk.ZJConfig;
import com.zj.zjsdk.ZjSdk;

import java.util.ArrayList;
import java.util.List;

public class ZjAdManager {
    public static final String TAG = "ZJAdManager";
    public static volatile ZjAdManager instance;

    public Application application;
    public volatile boolean initialized = false;
    public volatile boolean started = false;
    public volatile boolean starting = false;
    public volatile boolean initializing = false;
    public final List<Runnable> pendingCallbacks = new ArrayList<>();

    public static ZjAdManager getInstance() {
        if (instance == null) {
            synchronized (ZjAdManager.class) {
                if (instance == null) {
                    instance = new ZjAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Repeat calls after success return at once; a null app or empty appId logs an error and
     * leaves every flag untouched.
     */
    public void init(Application app) {
        if (initialized) {
            return;
        }
        String appId = AdConfig.appId;
        if (app == null || TextUtils.isEmpty(appId)) {
            LogUtils.e(TAG, "init failed: app or appId is empty");
            return;
        }
        // Set before the SDK call so runWhenReady queues from here on; after a successful init it
        // stays true until start finishes, and an exception clears it again.
        initializing = true;
        this.application = app;
        try {
            ZJConfig config = new ZJConfig.Builder(appId)
                    .isDebug(false)
                    .build();
            ZjSdk.initWithoutStart(app, config);
            initialized = true;
            LogUtils.i(TAG, "initWithoutStart success, appId=" + appId);
        } catch (Exception e) {
            initializing = false;
            LogUtils.e(TAG, "init failed: " + e.getMessage());
        }
    }

    public void start() {
        // Blocks a start before init and a second start while one is pending or already done.
        if (!initialized || started || starting) {
            return;
        }
        starting = true;
        try {
            ZjSdk.start(new ZjSdk.OnStartListener() {
                @Override
                public void onStartFailed(int code, String msg) {
                    // Both outcomes clear starting and initializing before flushing, so queued
                    // callbacks run and later runWhenReady calls execute at once; after a failure
                    // isReady stays false.
                    started = false;
                    starting = false;
                    initializing = false;
                    LogUtils.e(TAG, "start failed: code=" + code + " msg=" + msg);
                    Log.i("AD_TRACE", "Init|ZJ|start_fail|code=" + code + " msg=" + msg);
                    flushPendingCallbacks();
                }

                @Override
                public void onStartSuccess() {
                    started = true;
                    starting = false;
                    initializing = false;
                    LogUtils.i(TAG, "start success");
                    Log.i("AD_TRACE", "Init|ZJ|start_success");
                    flushPendingCallbacks();
                }
            });
        } catch (Exception e) {
            // A synchronous throw from start is handled like a failure, so queued work is still
            // released.
            starting = false;
            initializing = false;
            LogUtils.e(TAG, "start exception: " + e.getMessage());
            flushPendingCallbacks();
        }
    }

    public Application getApplication() {
        return application;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isInitializing() {
        return initializing;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isStarting() {
        return starting;
    }

    public boolean isReady() {
        return AdConfig.isEnabled() && started;
    }

    /**
     * The callback runs after success and after failure alike, so it cannot assume the SDK
     * started.
     */
    public void runWhenReady(Runnable callback) {
        if (callback == null) {
            return;
        }
        // 初始化或启动尚未结束时先排队，结束后统一执行
        synchronized (pendingCallbacks) {
            // The flags are cleared before a flush takes this lock, so a callback queued here is
            // picked up by that flush and one arriving later runs directly.
            if (starting || initializing) {
                pendingCallbacks.add(callback);
                return;
            }
        }
        callback.run();
    }

    public final void flushPendingCallbacks() {
        List<Runnable> callbacks;
        synchronized (pendingCallbacks) {
            // Copies and clears under the lock, then runs the callbacks outside it, so a callback
            // can call runWhenReady without blocking on this lock.
            callbacks = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
        }
        for (Runnable callback : callbacks) {
            try {
                callback.run();
            } catch (Exception e) {
                LogUtils.e(TAG, "start callback error: " + e.getMessage());
            }
        }
    }
}
