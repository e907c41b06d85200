/*
 * Initializes the ad SDK from a remote configuration. buildConfigRequest assembles and encrypts an
 * app and device description, requestConfig or initFromCache post it, and applyConfig decrypts and
 * parses the result into static settings for slots, logging and the app list. Success and failure
 * both end in a listener callback handed to the main thread plus a statistics event timed from
 * startTime. applyConfig also registers ActivityLifecycleManager on the application, so per-ad
 * listeners such as the one InterstitialAdCallback adds receive activity events.
 */
package com.zj.ada.init;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zj.ada.ads.AdConstants;
import com.zj.ada.ads.AdLoadListener;
import com.zj.ada.ads.AdUtils2;
import com.zj.ada.ads.ConfigResponseHandler;
import com.zj.ada.ads.ErrorBody;
import com.zj.ada.ads.EventPayload;
import com.zj.ada.ads.JsonResponseHandler;
import com.zj.ada.ads.LogUtils2;
import com.zj.ada.ads.SdkBase;
import com.zj.ada.ads.ThreadUtils;
import com.zj.ada.core.StarsCoreSdk;
import com.zj.ada.core.bean.ConfigBean;
import com.zj.ada.core.bean.StarsAdsConfig;
import com.zj.ada.core.statistics.StatisticsImpl;
import com.zj.ada.core.util.DeviceInfoImpl;
import com.zj.ada.device.info.AppInfoCollector;
import com.zj.ada.device.info.DeviceInfo;
import com.zj.ada.stu.net.HttpClient;
import com.zj.ada.stu.log.FileLogTree;
import com.zj.ada.open.util.ActivityLifecycleManager;

import java.net.URL;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class SdkInitializer implements SdkBase {

    /**
     * The JVM creates INSTANCE only when InstanceHolder is first used, giving one shared
     * initializer without explicit locking.
     */
    public static final class InstanceHolder {
        public static final SdkInitializer INSTANCE = new SdkInitializer();
    }

    /**
     * Set to true only by a successful applyConfig; nothing here resets it.
     */
    public static boolean initialized = false;

    /**
     * Null until the first successful applyConfig, then replaced wholesale by each one.
     */
    public static List<ConfigBean.SlotConfigBean> slotConfigs = null;

    /**
     * Baseline for the durations in init_success and init_fail. It is not assigned here, and at
     * its default of 0 the reported time would be the current epoch milliseconds.
     */
    public long startTime;

    /**
     * Returns the encrypted JSON text, or an empty string if building or encrypting throws;
     * callers post whatever is returned.
     */
    public final String buildConfigRequest(StarsAdsConfig ads_config) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app_id", ads_config.appId);
            jsonObject.put("sdk_version", "1.3.504");
            DeviceInfo device_info = DeviceInfo.InstanceHolder.INSTANCE;
            jsonObject.put("os", 2);
            jsonObject.put("os_version", device_info.getOsVersion());
            jsonObject.put("device_type", device_info.getDeviceType());
            jsonObject.put("device_brand", device_info.getBrand());
            String imei = device_info.getImei();
            String androidId = device_info.getAndroidId();
            String oaid = device_info.getOaid();
            int deviceIdType;
            String deviceId;
            // Preference is oaid, then imei, then Android id. With oaid empty and imei "123", the
            // request carries "123" with type 2. If both are empty, the Android id is sent with
            // type 3 even when it is empty too.
            if (!TextUtils.isEmpty(oaid)) {
                // oaid有值
                deviceIdType = 4;
                deviceId = oaid;
            } else if (!TextUtils.isEmpty(imei)) {
                // imei有值
                deviceIdType = 2;
                deviceId = imei;
            } else {
                // 使用Android Id
                deviceIdType = 3;
                deviceId = androidId;
            }
            jsonObject.put("device_id", deviceId);
            jsonObject.put("device_id_type", deviceIdType);
            AppInfoCollector app_info = AppInfoCollector.InstanceHolder.INSTANCE;
            jsonObject.put("app_package_name", app_info.getPackageName());
            jsonObject.put("app_version", app_info.getAppVersion());
            String requestData = jsonObject.toString();
            String encryptedData = AdUtils2.encrypt(requestData, AdConstants.aesKey);
            return encryptedData;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Outcomes reach the listener through applyConfig or notifyInitFailure: the server's own code
     * and message, 10001 for processing exceptions, or 10002 for network failures.
     */
    public final void requestConfig(final Context context, StarsAdsConfig ads_config, final AdLoadListener listener) {
        try {
            HttpClient client = new HttpClient();
            client.headers.put("Content-Type", "application/hex");
            client.addDefaultHeaders();
            client.headers.put("clientId", String.valueOf(ads_config.appId));
            String requestData = buildConfigRequest(ads_config);
            client.post(new URL("https", "config.adservice.example", "/sdk_config/v3/config").toString(), requestData,
                    new JsonResponseHandler() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            try {
                                // A zero code means success. The raw response is stored under
                                // init_config in private-mode (0) preferences before applyConfig
                                // runs, so a response that then fails to apply is still kept.
                                if (response.getInt("code") == 0) {
                                    // 缓存配置
                                    String response_text = response.toString();
                                    SharedPreferences.Editor editor = context.getSharedPreferences("zjadc_s_shared_prefs", 0)
                                            .edit();
                                    editor.putString("init_config", response_text);
                                    editor.apply();
                                    // 应用配置
                                    applyConfig(context, response, listener);
                                } else {
                                    ErrorBody error = new ErrorBody(response.getInt("code"),
                                            response.getString("message"));
                                    notifyInitFailure(error, listener);
                                }
                            } catch (Exception e) {
                                LogUtils2.logErrorToAll(e);
                                ErrorBody error;
                                // Covers a missing code or message field, a preferences error or
                                // any other exception while handling the body.
                                error = new ErrorBody("10001",
                                        context.getString(AdUtils2.getResourceId(context,
                                                "zjadc_s_init_exception")));
                                notifyInitFailure(error, listener);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            LogUtils2.logErrorToAll(e);
                            ErrorBody error;
                            // Transport failures report 10002, distinct from the 10001 used for
                            // processing errors.
                            error = new ErrorBody("10002",
                                    context.getString(AdUtils2.getResourceId(context,
                                            "zjadc_s_init_network_error")));
                            notifyInitFailure(error, listener);
                        }
                    });
        } catch (Exception e) {
            LogUtils2.logError(e, "初始化失败");
            ErrorBody error = new ErrorBody("10001",
                    context.getString(context.getResources().getIdentifier("zjadc_s_init_exception", "string", context.getPackageName())));
            notifyInitFailure(error, listener);
        }
    }

    /**
     * Initializes immediately from a stored config string, then refreshes it over the network. If
     * the stored string cannot be parsed, the failure is reported and no refresh is sent.
     */
    public final void initFromCache(final Context context, StarsAdsConfig ads_config, String config,
                               final AdLoadListener listener) {
        // 应用配置
        try {
            JSONObject response = new JSONObject(config);
            applyConfig(context, response, listener);
        } catch (Exception e) {
            LogUtils2.logError(e, "初始化失败");
            ErrorBody error = new ErrorBody("10001",
                    context.getString(context.getResources().getIdentifier("zjadc_s_init_exception", "string", context.getPackageName())));
            notifyInitFailure(error, listener);
            return;
        }

        // 请求配置更新
        try {
            // The refresh result goes to ConfigResponseHandler with the old config and context but
            // not the listener, so the listener's outcome comes only from the cached config.
            // Errors building or sending the refresh are swallowed.
            HttpClient client = new HttpClient();
            client.headers.put("Content-Type", "application/hex");
            client.addDefaultHeaders();
            client.headers.put("clientId", String.valueOf(ads_config.appId));
            String requestData = buildConfigRequest(ads_config);
            client.post(new URL("https", "config.adservice.example", "/sdk_config/v3/config").toString(), requestData,
                    new ConfigResponseHandler(config, context));
        } catch (Exception e) {

        }
    }

    /**
     * Expects encrypted and data fields; when encrypted is true, data is decrypted with the same
     * AdConstants.aesKey buildConfigRequest uses. Any missing field, decrypt, parse or cast error
     * routes to notifyInitFailure with code 10001.
     */
    public final void applyConfig(Context context, JSONObject response, final AdLoadListener listener) {
        try {
            boolean encrypted = response.getBoolean("encrypted");
            String data = response.getString("data");
            if (encrypted) {
                data = AdUtils2.decrypt(data, AdConstants.aesKey);
            }

            ConfigBean config = AdUtils2.parseConfig(data);
            AdConstants.mediaId = config.appConfig.getMediaId();
            slotConfigs = config.slotList;

            // 设置应用列表信息
            List<String> app_list = config.appConfig.getAppList();
            // An empty app list skips the update of the device info's app list.
            if (!app_list.isEmpty()) {
                HashSet<String> appInfo = new HashSet<>(app_list);
                DeviceInfoImpl.InstanceHolder.INSTANCE.setAppList(appInfo);
            }

            // 设置是否开启日志、缓存大小、上传时机
            ConfigBean.LogConfig log_config = config.appConfig.getLogConfig();
            // Maps each slot id to its debug-log flag in configuration order; if two slots share
            // an id, the later flag wins.
            LinkedHashMap<Long, Boolean> slotDebugMap = new LinkedHashMap<>();
            for (ConfigBean.SlotConfigBean slot : slotConfigs) {
                slotDebugMap.put(slot.getSlotId(), slot.isDebugLog());
            }
            FileLogTree fileLogTree = StarsCoreSdk.InstanceHolder.INSTANCE.fileLogTree;
            // 配置中的缓存大小以KB为单位
            FileLogTree.cacheLogSize = log_config.getCacheLogSize() * 1024;
            fileLogTree.setUploadNow(log_config.isUploadNow());
            AdUtils2.slotDebugMap = slotDebugMap;
            AdUtils2.logConfig = log_config;

            ActivityLifecycleManager lifecycleManager = ActivityLifecycleManager.InstanceHolder.INSTANCE;
            // A context whose application context is not an Application throws here, and the catch
            // turns that into an init failure.
            Application application = (Application) context.getApplicationContext();
            application.registerActivityLifecycleCallbacks(lifecycleManager);

            // 初始化成功
            initialized = true;
            AdUtils2.logDebug("sdk init success");
            // Listener exceptions are swallowed inside the posted runnable, so a failing onSuccess
            // cannot reach the init failure path.
            ThreadUtils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    } catch (Exception ignore) {

                    }

                }
            });
            // 统计初始化结果
            EventPayload payload = new EventPayload();
            // Elapsed milliseconds since startTime; a start set 350 ms earlier reports 350.
            payload.time = System.currentTimeMillis() - startTime;
            payload.messageEvent = "a0";
            StatisticsImpl.InstanceHolder.INSTANCE.track("init_success", payload);
        } catch (Exception e) {
            LogUtils2.logError(e, "初始化失败");
            ErrorBody error = new ErrorBody("10001",
                    context.getString(context.getResources().getIdentifier("zjadc_s_init_exception", "string", context.getPackageName())));
            notifyInitFailure(error, listener);
        }
    }

    /**
     * Hands onFail to the main thread and tracks init_fail with the error code as title, the
     * message as subtitle and the elapsed time since startTime. A null listener only skips the
     * callback, and any exception is swallowed, so reporting a failure never throws.
     */
    public final void notifyInitFailure(final ErrorBody error, final AdLoadListener listener) {
        try {
            ThreadUtils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (listener != null) {
                            listener.onFail(error);
                        }
                    } catch (Exception ignore) {

                    }
                }
            });
            // 统计初始化结果
            EventPayload payload = new EventPayload();
            long time = System.currentTimeMillis() - startTime;
            String code = error.code;
            payload.subtitleEvent = error.msg;
            payload.titleEvent = code;
            payload.time = time;
            payload.messageEvent = "a0";
            StatisticsImpl.InstanceHolder.INSTANCE.track("init_fail", payload);
        } catch (Exception ignore) {

        }
    }

}
