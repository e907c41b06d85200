/*
 * Holds the Application passed to init in an eagerly created singleton, and sets the default
 * ToastUtils maker to center toasts. getApp returns null until init has run.
 */
package com.cj.commlib.app;

import android.app.Application;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;

public class AppCommend {

    private Application mApp;
    private static AppCommend appCommend = new AppCommend();

    public static synchronized AppCommend getInstance() {
        return appCommend;
    }

    public void init(Application application) {
        mApp = application;

        ToastUtils.getDefaultMaker()
                .setGravity(Gravity.CENTER, 0, 0);
    }

    public Application getApp() {
        return mApp;
    }


}
