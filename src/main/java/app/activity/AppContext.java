/*
 * Holds the Application passed to init in an eagerly created singleton so other code can reach it.
 * Setting it up also centres the default toast position.
 */
package app.activity;

import android.app.Application;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;

public class AppContext {

    public static AppContext instance = new AppContext();

    public Application application;

    public void init(Application application){

        this.application = application;

        // Show toasts centered on screen
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
    }

    public static synchronized AppContext getInstance(){

        return instance;
    }

    public Application getApplication(){

        return application;
    }
}
