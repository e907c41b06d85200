/*
 * Process-wide SDK entry point held in one eagerly created instance. init stores the app key,
 * channel and app id in AdConstants and keeps the context, listener and config. It then builds the
 * logging fan-out, installs a crash handler once, initialises geo info and opens the ad database.
 * Only after that does it submit InitTask to the shared executor, since InitTask reads the
 * database. Failures after the fields are set are logged, not thrown.
 */
package com.zj.ada.core;

import android.content.Context;

import com.zj.ada.ads.AdConstants;
import com.zj.ada.ads.LogUtils2;
import com.zj.ada.ads.SimpleKeyValue;
import com.zj.ada.core.api.PrivacyConfig;
import com.zj.ada.core.bean.StarsAdsConfig;
import com.zj.ada.core.logging.TimberImpl;
import com.zj.ada.core.util.SAExecutorUtils;
import com.zj.ada.stu.database.AdDatabase;
import com.zj.ada.stu.device.CrashHandler;
import com.zj.ada.stu.device.GeoInfo;
import com.zj.ada.stu.log.DebugReport;
import com.zj.ada.stu.log.FileLogTree;
import com.zj.ada.stu.log.LogcatTree;
import com.zj.ada.stu.log.TimberHolder;
import com.zj.ada.stu.log.TimberHolder.LogListener;

import java.io.File;
import java.util.Collections;

public class StarsCoreSdk {
    public Context context;
    public SimpleKeyValue listener;
    public StarsAdsConfig config;
    public final FileLogTree fileLogTree = new FileLogTree();

    /**
     * config must be non-null, since it is read before the try block; call this on
     * Holder.instance, because setupLogging reads the context from the singleton rather than from
     * this, and reads config.debug.
     */
    public void init(Context context, SimpleKeyValue listener, StarsAdsConfig config) {
        AdConstants.appKey = config.appKey;
        AdConstants.channel  = config.channel;
        this.config = config;
        this.context = context;
        this.listener = listener;
        AdConstants.appId = String.valueOf(config.appId);
        try {
            setupLogging();

            CrashHandler uncatchHandler = CrashHandler.Holder.INSTANCE;
            // The installed flag keeps repeated init calls from chaining the handler onto itself;
            // the previous default handler is saved before replacing it.
            if (!uncatchHandler.installed) {
                uncatchHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(uncatchHandler);
                uncatchHandler.installed = true;
            }

            GeoInfo.Holder.INSTANCE.init();
            AdDatabase.InstanceHolder.INSTANCE.open();
            // 异步执行一些初始化操作
            SAExecutorUtils.ExecutorHolder.INSTANCE.getExecutor().execute(new InitTask(this));
        } catch (Throwable e) {
            LogUtils2.logErrorToAll(e);
        }
    }

    public final void setupLogging() {
        TimberImpl instance = TimberImpl.Holder.instance;

        // Clearing under the lock makes a second call replace the trees instead of adding
        // duplicates; until the second synchronized block runs, forest is empty and log calls
        // reach no tree.
        synchronized (instance.trees) {
            instance.trees.clear();
            instance.forest = new TimberHolder.LogListener[0];
        }
        // file log tree
        FileLogTree fileLogTree = this.fileLogTree;
        // File(parent, child) tolerates the leading slash, giving filesDir/stars/logs.
        fileLogTree.logDir = new File(StarsCoreSdk.Holder.instance.context.getFilesDir(), "/stars/logs");

        LogListener[] trees = new LogListener[]{new LogcatTree(), this.fileLogTree};

        // Validate that there are no illegal elements.
        for (int i = 0, count = trees.length; i < count; i++) {
            LogListener tree = trees[i];
            if (tree == null) {
                throw new IllegalArgumentException("trees contained null");
            }
            if (tree == TimberImpl.Holder.instance) {
                throw new IllegalArgumentException("Cannot plant Timber into itself.");
            }
        }
        synchronized (instance.trees) {
            Collections.addAll(instance.trees, trees);
            // forest is rebuilt as an array snapshot so the logging methods can iterate it without
            // holding the lock.
            instance.forest = instance.trees.toArray(new LogListener[0]);
        }
        if (config.debug) {
            LogUtils2.logErrorToAll(new DebugReport());
        }
    }

    public static StarsCoreSdk getInstance() {
        return Holder.instance;
    }

    public Context getContext() {
        return this.context;
    }

    public String getVersion() {
        // Empty until init has set a listener.
        return listener != null ? "1.3.504" : "";
    }

    /**
     * Null until init has set a config.
     */
    public PrivacyConfig getPrivacyConfig() {
        if (config != null) {
            return config.privacyConfig;
        } else {
            return null;
        }
    }

    public static class Holder {
        public final static StarsCoreSdk instance = new StarsCoreSdk();
    }
}
