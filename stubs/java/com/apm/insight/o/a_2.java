// Stand-in for APM Insight's SDK-internal helper com.apm.insight.o.a_2 (vendor SDK, obfuscated name kept as
// the app calls it): i(context) is whether this is the app's main process (its name is the package name).
package com.apm.insight.o;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class a_2 {
    public static boolean i(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || manager.getRunningAppProcesses() == null) return true;
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) return context.getPackageName().equals(info.processName);
        }
        return true;
    }
}
