/*
 * Validates the init arguments in a fixed order and either reports a failure through the listener
 * or starts initialization. The shared initializer instance is the exported singleton. It is also
 * cast to record the start time and deliver the result. Any exception thrown inside the sequence
 * becomes a failure with code 10001 and the exception text.
 */
package com.zj.ada.ads;

import android.content.Context;
import android.text.TextUtils;

import com.zj.ada.core.StarsCoreSdk;
import com.zj.ada.core.bean.StarsAdsConfig;
import com.zj.ada.core.statistics.StatisticsImpl;
import com.zj.ada.core.util.SAExecutorUtils;
import com.zj.ada.deeplink.PendingDeeplinkReporter;
import com.zj.ada.init.AdManager;
import com.zj.ada.init.SdkInitializer;
import com.zj.ada.open.api.StarsAdManage;

public class AdSdk {
    public static final SdkBase sdkInstance = SdkInitializer.InstanceHolder.INSTANCE;

    /**
     * Returns null only when the initializer singleton is null. Otherwise it returns the ad
     * manager singleton, whether or not init has finished.
     */
    public static StarsAdManage getAdManage() {
        if(sdkInstance == null)
            return null;
        return AdManager.AdManageHolder.INSTANCE;
    }

    public static boolean isInitialized() {
        if(sdkInstance == null)
            return false;
        return SdkInitializer.initialized;
    }

    public static void init(final Context context, final StarsAdsConfig config, final AdLoadListener listener) {
        SdkInitializer initializer = (SdkInitializer) sdkInstance;
        try {
            // The start time is stamped before validation, so failed attempts get one too.
            initializer.initStartTime = System.currentTimeMillis();
            AdError error;
            // Checks run in this order: context, config, app id, app secret, privacy config, and
            // the first failing check picks the error. Messages other than the null-context one
            // are looked up by resource name at runtime, so those string resources must exist in
            // the host package.
            if (context == null) {
                error = new AdError("9912", "context is null");
            } else if (config == null) {
                error = new AdError("9912",
                        context.getString(context.getResources()
                        .getIdentifier("zjadc_s_init_config_param_error", "string", context.getPackageName())));
            } else if (config.appId == 0) {
                error = new AdError("10003",
                        context.getString(context.getResources()
                        .getIdentifier("zjadc_s_init_app_id_param_error", "string", context.getPackageName())));
            } else if (TextUtils.isEmpty(config.appSecret)) {
                error = new AdError("10003",
                        context.getString(context.getResources()
                        .getIdentifier("zjadc_s_init_app_secret_param_error", "string", context.getPackageName())));
            } else {
                if (config.privacyConfig != null) {
                    SdkVersion version = new SdkVersion("1.3.504", 130504);
                    // Core setup gets the application context rather than the caller's context,
                    // together with the fixed version name and code.
                    StarsCoreSdk.InstanceHolder.INSTANCE.init(context.getApplicationContext(), version, config);
                    StatisticsImpl statistics = StatisticsImpl.InstanceHolder.INSTANCE;
                    EventPayload payload = new EventPayload();
                    payload.type = "a0";
                    statistics.report("init", payload);
                    // The pending deeplink report is optional, and a failure to post it is only
                    // logged, so it does not abort init.
                    if (ReportSwitch.isEnabled()) {
                        try {
                            SAExecutorUtils.InstanceHolder.INSTANCE.reportExecutor().execute(new PendingDeeplinkReporter());
                        } catch (Exception e) {
                            LogUtils2.logErrorToAll(e);
                        }
                    }
                    // InitTask is queued before the cached-config check, so it runs whichever
                    // branch below is taken.
                    SAExecutorUtils.InstanceHolder.INSTANCE.workExecutor().execute(new InitTask(context));
                    // 优先使用本地缓存的初始化配置
                    String cachedConfig = context.getSharedPreferences("zjadc_s_shared_prefs", 0).getString("init_config", "");
                    // A missing or empty cached entry leads to a network fetch. Both branches
                    // return, so notifyInitFail below is reached only from a validation error.
                    if (TextUtils.isEmpty(cachedConfig)) {
                        initializer.fetchInitConfig(context, config, listener);
                        return;
                    }
                    initializer.initWithCachedConfig(context, config, cachedConfig, listener);
                    return;
                }
                error = new AdError("10003",
                        context.getString(context.getResources()
                        .getIdentifier("zjadc_s_init_privacy_param_error", "string", context.getPackageName())));
            }
            initializer.notifyInitFail(error, listener);
        } catch (Exception e) {
            initializer.notifyInitFail(new AdError("10001", e.toString()), listener);
        }
    }

}
