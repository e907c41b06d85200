// Stand-in for hjq Toast's com.hjq.toast.ToastUtils (not served by Maven Central): init(application)
// keeps the application, whose context the library's toasts use.
package com.hjq.toast;

import android.app.Application;

public class ToastUtils {
    private static Application application;

    public static void init(Application app) {
        // Only stores the application; no toast set-up happens in this stub.
        application = app;
    }
}
