/*
 * Wraps the Umeng analytics SDK behind one shared instance. preInit stores the Application and
 * pre-initialises the SDK with automatic page collection, and init completes setup. The other
 * methods forward sign-in, sign-off, process-kill and custom events. killProcess and onEventObject
 * pass the stored Application, so preInit must run before them.
 */
package com.it.umeng;

import android.app.Application;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;

public class AppUMeng {

    static AppUMeng mAppUMeng = new AppUMeng();
    private Application mApp;

    public static AppUMeng getInstance(){
        return mAppUMeng;
    }

    public void preInit(Application app, String appkey, String channel) {
        mApp = app;
        UMConfigure.preInit(app, appkey, channel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public void init(Application app) {
        UMConfigure.init(app, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public void killProcess() {
        MobclickAgent.onKillProcess(mApp);
    }

    public void loginSuccess(String userId) {
        MobclickAgent.onProfileSignIn(userId);
    }

    public void logout(){
        MobclickAgent.onProfileSignOff();
    }

    public void onEventObject(String event, HashMap<String, Object> map){
        MobclickAgent.onEventObject(mApp, event, map);
    }
}
