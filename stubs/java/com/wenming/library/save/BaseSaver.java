// Stand-in for LogReport's com.wenming.library.save.BaseSaver (not served by Maven Central): writes a
// crash (time, device, app version, the content and the stack trace) to a new file CrashLog_<time>.txt in
// LogReport's log dir. Subclasses give the context.
package com.wenming.library.save;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.wenming.library.LogReport;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class BaseSaver implements ISave {
    protected final Context mContext;

    public BaseSaver(Context context) {
        mContext = context;
    }

    @Override
    public void writeCrash(Thread thread, Throwable ex, String tag, String content) {
        File dir = new File(LogReport.getInstance().getROOT());
        if (!dir.isDirectory() && !dir.mkdirs()) return;
        Date now = new Date();
        File file = new File(dir, "CrashLog_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(now) + ".txt");
        try (PrintWriter out = new PrintWriter(new FileWriter(file))) {
            out.println("time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now));
            out.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE);
            out.println("app: " + versionName());
            out.println("thread: " + (thread == null ? "" : thread.getName()));
            out.println(tag + ": " + content);
            if (ex != null) ex.printStackTrace(out);
        } catch (IOException ignored) {
            // the crash is still passed on to the previous handler
        }
    }

    private String versionName() {
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            return mContext.getPackageName() + " " + info.versionName;
        } catch (Exception e) {
            return mContext.getPackageName();
        }
    }
}
