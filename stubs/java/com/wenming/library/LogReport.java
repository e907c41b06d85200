// Stand-in for LogReport's com.wenming.library.LogReport (not served by Maven Central): a crash log writer.
// init(context) installs an UncaughtExceptionHandler that gives each uncaught exception to the log saver
// (which writes it into the log dir), then keeps the log dir within the cache size (oldest files go
// first) and passes the exception on to the handler that was there before. Nothing is uploaded
// (setWifiOnly only concerns uploads).
package com.wenming.library;

import android.content.Context;

import com.wenming.library.save.ISave;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class LogReport {
    private static LogReport instance;
    private long cacheSize = 30 * 1024 * 1024;
    private String root;
    private boolean wifiOnly = true;
    private ISave logSaver;

    public static synchronized LogReport getInstance() {
        if (instance == null) instance = new LogReport();
        return instance;
    }

    public LogReport setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
        return this;
    }

    public LogReport setLogDir(Context context, String logDir) {
        root = logDir;
        return this;
    }

    public LogReport setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    public LogReport setLogSaver(ISave logSaver) {
        this.logSaver = logSaver;
        return this;
    }

    public String getROOT() {
        return root;
    }

    public void init(Context context) {
        if (root == null) root = new File(context.getFilesDir(), "Log").getPath();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> {
            try {
                if (logSaver != null) logSaver.writeCrash(thread, ex, "CrashHandler", String.valueOf(ex));
                trim();
            } finally {
                if (previous != null) previous.uncaughtException(thread, ex);
            }
        });
    }

    private void trim() {
        File[] files = new File(root).listFiles(File::isFile);
        if (files == null) return;
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File file : files) total += file.length();
        for (int i = 0; i < files.length - 1 && total > cacheSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
