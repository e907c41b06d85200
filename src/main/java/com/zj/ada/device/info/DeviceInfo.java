/*
 * Collects display, network, carrier, battery, build and identifier data through the Android
 * context held by StarsCoreSdk.Holder.INSTANCE, and assembles it into JSONObject payloads in
 * getDeviceInfo and getBasicInfo. Most getters cache their result in a field, either on the shared
 * instance or in static fields for screen metrics. They recompute only while that field is empty
 * or zero, so a failed or unknown result is retried on a later call. Identifier getters consult
 * the SDK's PrivacyConfig before any system source, and getGuid falls back to the oaid and
 * androidId fields, so it only sees them if their getters ran first. Exceptions are caught locally
 * and turned into empty strings, zeros or a partly filled JSONObject rather than thrown.
 */
package com.zj.ada.device.info;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.system.Os;
import android.system.StructStat;
import android.system.StructTimespec;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import com.zj.ada.ads.HashUtils;
import com.zj.ada.ads.LogUtils2;
import com.zj.ada.core.StarsCoreSdk;
import com.zj.ada.core.api.PrivacyConfig;
import com.zj.ada.core.util.RomUtils;
import com.zj.ada.oaid.DeviceIdentifier;
import com.zj.ada.oaid.IGetter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 设备信息接口。
 *
 */
public class DeviceInfo {

    /**
     * 单例模式。
     *
     * @return $
     */
    public static DeviceInfo getInstance() {
        // Returns the same instance on every call; the holder class is initialized on first use,
        // and JVM class initialization runs its static initializer exactly once, even across
        // threads.
        return SingletonHolder.INSTANCE;
    }

    /** 连接类型：WiFi */
    public static final int CONN_TYPE_WIFI = 1;
    /** 连接类型：未知 */
    public static final int CONN_TYPE_UNKNOWN = 0;
    /** 连接类型：2G */
    public static final int CONN_TYPE_2G = 2;
    /** 连接类型：3G */
    public static final int CONN_TYPE_3G = 3;
    /** 连接类型：4G */
    public static final int CONN_TYPE_4G = 4;
    /** 连接类型：5G */
    public static final int CONN_TYPE_5G = 5;
    /** 运营商类型：移动 */
    public static final int CARRIER_TYPE_MOBILE = 1;
    /** 运营商类型：联通 */
    public static final int CARRIER_TYPE_UNICOM = 2;
    /** 运营商类型：电信 */
    public static final int CARRIER_TYPE_TELECOM = 3;
    /** 运营商类型：铁通 */
    public static final int CARRIER_TYPE_IRON = 4;
    /** 运营商类型：未知 */
    public static final int CARRIER_TYPE_UNKNOWN = 0;

    /** 设备类型：未知 */
    public static final int DEVICE_TYPE_UNKNOWN = 0;
    /** 设备类型：平板 */
    public static final int DEVICE_TYPE_TABLET = 1;
    /** 设备类型：手机 */
    public static final int DEVICE_TYPE_PHONE = 2;
    /** 设备类型：TV */
    public static final int DEVICE_TYPE_TV = 3;
    /** 屏幕宽 */
    public static int screenWidth, screenHeight;
    /** DPI */
    public static int densityDpi;
    /** 斜边DPI */
    public static int diagonalDpi;
    /**
     * Values that getGuid refuses to use as an OAID; an oaid equal to any entry falls through to
     * androidId or a random UUID.
     */
    public static final List<String> invalidIds = new LinkedList<String>() {

        {
            // The double-brace initializer creates an anonymous LinkedList subclass whose instance
            // initializer adds these entries when the static field is built.
            add("");
            add("00000000000000000000000000000000");
        }

    };

    /**
     * Monitor for getGuid's read-or-create sequence, so concurrent first callers cannot each
     * derive and persist a different GUID.
     */
    public final Object lock = new Object();

    /** deviceID */
    public String imei;
    public String imeiMd5;
    public String androidId;
    public String androidIdMd5;
    public String brand;
    public String model;
    public String osVersion;
    /**
     * Volatile because the Runnable posted by getUserAgent writes it on the main thread while
     * other threads read it without a lock.
     */
    public volatile String userAgent;
    public String marketVersion;
    public String compileTime;
    /**
     * Filled by getConnectionType for mobile networks only; zero (CONN_TYPE_UNKNOWN) doubles as
     * "not resolved yet", so an unknown result is recomputed on the next call.
     */
    public int connectionType;
    /**
     * Zero means unresolved as well as unknown, so getCarrierType keeps retrying until a carrier
     * group matches.
     */
    public int carrierType;

    public String serial;
    public String serialMd5;
    /**
     * Volatile so that the unlocked first check in getGuid sees a value another thread wrote
     * inside the synchronized block.
     */
    public volatile String guid;

    public String oaid;
    public String oaidMd5;
    public String appVersion;


    /**
     * The three battery fields are overwritten on every getBatteryInfo call and are never used as
     * a cache.
     */
    public float batteryPercent;
    /** 是否正在充电 */
    public boolean isCharging;
    /** 充电类型 */
    public String chargingType;


    /**
     * 获得屏幕对角线DPI。
     * @return $
     */
    public static int getDiagonalDpi() {
        // Computed once and kept in the static diagonalDpi; a zero result, from bad metrics or an
        // exception, is recomputed next time. Example: 1080x2340 pixels with xdpi 400 and ydpi 420
        // gives 2.7 by 5.571 inches, a 6.191 inch diagonal and 2577.2 diagonal pixels, so
        // diagonalDpi becomes 416.
        try {
            if (diagonalDpi == 0) {
                StarsCoreSdk starsCoreSdk = StarsCoreSdk.Holder.INSTANCE;
                WindowManager windowManager = (WindowManager) starsCoreSdk.context
                    .getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                // 获取屏幕尺寸
                int widthPixels = displayMetrics.widthPixels;
                int heightPixels = displayMetrics.heightPixels;
                float xdpi = displayMetrics.xdpi;
                float ydpi = displayMetrics.ydpi;

                // 计算对角线的英寸大小
                double diagonalInches = Math.sqrt(Math.pow(widthPixels / (double) xdpi, 2)
                    + Math.pow(heightPixels / (double) ydpi, 2));
                // 计算对角线的像素大小
                double diagonalPixels = Math.sqrt(Math.pow(widthPixels, 2) + Math.pow(heightPixels, 2));
                // 校验防止除零
                if (diagonalInches > 0) {
                    // The cast truncates toward zero, so 416.27 is stored as 416.
                    diagonalDpi = (int) (diagonalPixels / diagonalInches);
                } else {
                    diagonalDpi = 0;
                }
            }
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
            diagonalDpi = 0;
        }
        return diagonalDpi;
    }

    /**
     * 获取 应用市场 版本号。
     *
     * @return $
     */
    public String getMarketVersion() {
        // Chooses a package name by comparing RomUtils.a().a against the first element of each
        // RomUtils array in turn, and stores that package's version code. The first match wins. An
        // empty result is not treated as cached, so the lookup repeats on each call.
        String pkg = null;
        try {
            if (TextUtils.isEmpty(marketVersion)) {
                if (RomUtils.a[0].equals(RomUtils.a().a)) {
                    pkg = "";
                } else if (TextUtils.equals(RomUtils.b[0], RomUtils.a().a)) {
                    pkg = "";
                } else if (TextUtils.equals(RomUtils.c[0], RomUtils.a().a)) {
                    pkg = "";
                } else if (TextUtils.equals(RomUtils.d[0], RomUtils.a().a)) {
                    pkg = "";
                } else if (TextUtils.equals(RomUtils.e[0], RomUtils.a().a)) {
                    // For this ROM match, the package name depends on whether the device runs API
                    // 28 or later.
                    pkg = Build.VERSION.SDK_INT >= 28 ? "com.heytap.market" : "com.oppo.market";
                }
                // pkg stays null when no branch matched; then no package lookup happens and the
                // empty-string fallback below applies.
                if (pkg != null) {
                    marketVersion = getPackageVersionCode(pkg);
                }
                if (marketVersion == null) {
                    marketVersion = "";
                }
            }
        } catch (Exception e) {
            marketVersion = "";
        }
        return marketVersion;
    }

    /**
     * 获得电池电量。
     * @return $
     */
    public JSONObject getBatteryInfo() {
        // Registering a null receiver for ACTION_BATTERY_CHANGED returns the last sticky broadcast
        // without registering anything. If that intent is null, the caller gets an empty object
        // and the battery fields keep their previous values.
        JSONObject body = new JSONObject();
        Intent batteryStatus = StarsCoreSdk.Holder.INSTANCE.context.registerReceiver(null,
            new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryStatus != null) {
            try {
                int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                // The level is scaled to a percentage of EXTRA_SCALE; for example, level 45 with
                // scale 50 gives 90.0.
                batteryPercent = (float) (level * 100) / scale;
                // 获取充电状态
                int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                // A full battery is reported as charging too, since STATUS_FULL usually means the
                // device is still plugged in.
                isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
                    || status == BatteryManager.BATTERY_STATUS_FULL;
                // 获取充电类型
                int plugged = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                // "Unknown" stays when EXTRA_PLUGGED matches none of USB, AC or wireless, which
                // includes the unplugged case.
                chargingType = "Unknown";
                if (plugged == BatteryManager.BATTERY_PLUGGED_USB) {
                    chargingType = "";
                } else if (plugged == BatteryManager.BATTERY_PLUGGED_AC) {
                    chargingType = "";
                } else if (plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS) {
                    chargingType = "";
                }

                // The same values are also left on the instance fields, so those fields reflect
                // the most recent call.
                body.put("batteryPct", batteryPercent);
                body.put("isCharging", isCharging);
                body.put("chargingType", chargingType);
            } catch (Exception e) {
                LogUtils2.logErrorToAll(e);
            }
        }
        return body;
    }

    /**
     * 获得运营商类型。
     * @return $
     */
    public int getCarrierType() {
        // Returns the cached carrierType once it is nonzero. Otherwise it reads the network
        // operator name and checks it against each carrier group in order, and the first group
        // with a match sets the type. A missing TelephonyManager or an empty operator name returns
        // zero without caching.
        try {
            if (carrierType == 0) {
                StarsCoreSdk starsCoreSdk = StarsCoreSdk.Holder.INSTANCE;
                Context context = starsCoreSdk.context;
                // 获取TelephonyManager
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager == null) {
                    return carrierType;
                }
                // 获取运营商信息
                String networkOperatorName = telephonyManager.getNetworkOperatorName();
                if (null == networkOperatorName || networkOperatorName.isEmpty()) {
                    return carrierType;
                }
                // Uppercasing lets the English substrings match operator names written in any
                // letter case.
                networkOperatorName = networkOperatorName.toUpperCase();
                // 判断运营商
                if (networkOperatorName.contains("") || networkOperatorName.contains("CHINA MOBILE")
                    || networkOperatorName.contains("") || networkOperatorName.contains("")) {
                    // 中国移动
                    carrierType = CARRIER_TYPE_MOBILE;
                } else if (networkOperatorName.contains("") || networkOperatorName.contains("CHINA UNICOM")
                    || networkOperatorName.contains("") || networkOperatorName.contains("")) {
                    // 中国联通
                    carrierType = CARRIER_TYPE_UNICOM;
                } else if (networkOperatorName.contains("") || networkOperatorName.contains("CHINA TELECOM")
                    || networkOperatorName.contains("") || networkOperatorName.contains("")) {
                    // 中国电信
                    carrierType = CARRIER_TYPE_TELECOM;
                } else if (networkOperatorName.contains("") || networkOperatorName.contains("CHINA TIETONG")
                    || networkOperatorName.contains("TIETONG")) {
                    // 中国铁通
                    carrierType = CARRIER_TYPE_IRON;
                }
            }
        } catch (Exception e) {
            // An exception resets the type to zero, so the next call repeats the lookup.
            carrierType = 0;
        }
        return carrierType;
    }

    /**
     * 获得联网类型。
     * @return $
     */
    public int getConnectionType() {
        // WiFi is returned without caching, while a resolved mobile generation is stored. Once a
        // nonzero value is stored, later calls return it without checking the network again, even
        // after the device switches networks.
        if (connectionType == 0) {
            try {
                StarsCoreSdk starsCoreSdk = StarsCoreSdk.Holder.INSTANCE;
                Context context = starsCoreSdk.context;
                // 获取ConnectivityManager
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
                if (connectivityManager == null) {
                    connectionType = CONN_TYPE_UNKNOWN;
                    return connectionType;
                }
                // 获取当前活动网络
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                // With no active network, or an active network that is neither WiFi nor mobile,
                // connectionType stays zero and is returned as unknown.
                if (activeNetwork != null) {
                    if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                        // WiFi，不缓存
                        return CONN_TYPE_WIFI;
                    } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // 移动网络
                        int networkType = activeNetwork.getSubtype();
                        // Maps the mobile subtype to a generation; for example, NETWORK_TYPE_LTE
                        // stores CONN_TYPE_4G. Subtypes not listed here, such as the HSPA family,
                        // fall to the default and stay uncached.
                        switch (networkType) {
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                                connectionType = CONN_TYPE_2G; // 2G
                                break;
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                connectionType = CONN_TYPE_3G; // 3G
                                break;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                                connectionType = CONN_TYPE_4G; // 4G
                                break;
                            case TelephonyManager.NETWORK_TYPE_NR:
                                // 5G
                                connectionType = CONN_TYPE_5G;
                                break;
                            default:
                                connectionType = CONN_TYPE_UNKNOWN;
                                break;
                        }
                    }
                }
            } catch (Exception e) {
                connectionType = 0;
            }
        }
        return connectionType;
    }

    /**
     * 获取设备类型
     *
     * @return PHONE, PAD, TV
     */
    public int getDeviceType() {
        // Recomputed on every call and checked in a fixed order: TV, then tablet, then phone, and
        // unknown if none applies. Any one of the three leanback or television features marks a
        // TV.
        try {
            StarsCoreSdk starsCoreSdk = StarsCoreSdk.Holder.INSTANCE;
            Context context = starsCoreSdk.context;
            PackageManager pm = context.getPackageManager();
            boolean isTv = pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
                || pm.hasSystemFeature(PackageManager.FEATURE_TELEVISION)
                || pm.hasSystemFeature("android.software.leanback_only");
            if (isTv) {
                return DEVICE_TYPE_TV;
            }

            boolean isPad = false;
            // A separate try, so a failure while reading the screen configuration still lets the
            // telephony check below classify the device.
            try {
                int screenLayout = context.getResources().getConfiguration().screenLayout;
                boolean isLarge = (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                    == Configuration.SCREENLAYOUT_SIZE_LARGE
                    || (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                    == Configuration.SCREENLAYOUT_SIZE_XLARGE;

                // 屏幕密度换算为 dpi
                float screenDpi = context.getResources().getDisplayMetrics().density * 160;
                boolean isDenseScreen = screenDpi >= 160;

                // A tablet needs both a large or xlarge screen layout and the density check; a
                // normal-size screen is never classed as a tablet.
                isPad = isLarge && isDenseScreen;
            } catch (Exception e) {
                LogUtils2.logErrorToAll(e);
            }
            if (isPad) {
                return DEVICE_TYPE_TABLET;
            }

            // A device that is neither TV nor tablet counts as a phone only if it declares
            // telephony; otherwise it is unknown.
            if (pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                return DEVICE_TYPE_PHONE;
            }
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
        }
        return DEVICE_TYPE_UNKNOWN;
    }

    /**
     * IMEI
     *
     * @return $
     */
    public String getImei() {
        // Never reads the IMEI from the system; the value comes only from PrivacyConfig.imei. When
        // legal is true, a nonempty config value replaces the cached one, and otherwise the cached
        // one is kept. When legal is false, the config value always overwrites the field, with
        // null turned into an empty string.
        StarsCoreSdk starsCoreSdk = StarsCoreSdk.Holder.INSTANCE;
        PrivacyConfig privacyConfig = starsCoreSdk.getPrivacyConfig();

        if (privacyConfig.legal) {
            try {
                if (!TextUtils.isEmpty(privacyConfig.imei)) {
                    imei = privacyConfig.imei;
                } else if (TextUtils.isEmpty(imei)) {
                    imei = "";
                }
            } catch (Exception e) {
                imei = "";
            }
        } else {
            imei = privacyConfig.imei;
            if (TextUtils.isEmpty(imei)) {
                imei = "";
            }
        }

        return imei;

    }

    /**
     * getImeiMd5
     *
     * @return $
     */
    public String getImeiMd5() {
        // Hashes the imei field as it currently stands, so getImei must run first. The digest is
        // cached once nonempty and is not recomputed if imei changes later.
        try {
            if (TextUtils.isEmpty(imeiMd5)) {
                imeiMd5 = TextUtils.isEmpty(imei) ? "" : HashUtils.digest2(imei, "");
            }
        } catch (Exception e) {
            imeiMd5 = "";
        }
        return imeiMd5;
    }

    /**
     * Android Id
     *
     * @return $
     */
    public String getAndroidId() {
        // When androidIdLegal is true, a nonempty config value wins; otherwise the cached value is
        // kept, and the system setting is read only while the field is empty. When androidIdLegal
        // is false, the config value is used as given, with null turned into an empty string.
        StarsCoreSdk starsCoreSdk = StarsCoreSdk.Holder.INSTANCE;
        PrivacyConfig privacyConfig = starsCoreSdk.getPrivacyConfig();
        if (privacyConfig.androidIdLegal) {
            try {
                if (!TextUtils.isEmpty(privacyConfig.androidId)) {
                    androidId = privacyConfig.androidId;
                } else if (TextUtils.isEmpty(androidId)) {
                    try {
                        Context context = starsCoreSdk.context;
                        ContentResolver contentResolver = context.getContentResolver();
                        String imei = Settings.Secure.getString(contentResolver, "android_id");
                        // A null from Settings.Secure is stored as an empty string, so the lookup
                        // repeats on a later call.
                        androidId = (imei == null || "".equals(imei)) ? "" : imei;
                    } catch (Exception e) {
                        androidId = "";
                    }
                }
            } catch (Exception e) {
                androidId = "";
            }

        } else {
            androidId = privacyConfig.androidId;
            if (TextUtils.isEmpty(androidId)) {
                androidId = "";
            }
        }
        return androidId;
    }

    /**
     * getAndroidIdMd5
     *
     * @return $
     */
    public String getAndroidIdMd5() {
        // Depends on getAndroidId having filled androidId; before that it yields an empty string,
        // which is recomputed later because empty counts as uncached.
        try {
            if (TextUtils.isEmpty(androidIdMd5)) {
                androidIdMd5 = TextUtils.isEmpty(androidId) ? "" : HashUtils.digest2(androidId, "");
            }
        } catch (Exception e) {
            androidIdMd5 = "";
        }
        return androidIdMd5;
    }

    /**
     * getOaid
     *
     * @return $
     */
    public String getOaid() {
        // Three paths. If initOaid is false, only the config value is used. If initOaid is true
        // and the config holds an oaid, that value is used and persisted through DeviceStore.
        // Otherwise an empty field is filled from SharedPreferences, or else by an asynchronous
        // DeviceIdentifier lookup, so this call may return before any OAID is known.
        try {
            StarsCoreSdk starsCoreSdk = StarsCoreSdk.Holder.INSTANCE;
            PrivacyConfig privacyConfig = starsCoreSdk.getPrivacyConfig();
            if (!privacyConfig.initOaid) {
                if (TextUtils.isEmpty(privacyConfig.oaid)) {
                    oaid = "";
                } else {
                    oaid = privacyConfig.oaid;
                }
                return oaid;
            } else {
                // 传入的oaid不为空,直接使用
                if (!TextUtils.isEmpty(privacyConfig.oaid)) {
                    oaid = privacyConfig.oaid;
                    //设置到spf
                    DeviceStore.saveOaid(starsCoreSdk.context, oaid);
                    return oaid;
                }
                // 缓存:同步spf和内存
                if (TextUtils.isEmpty(oaid)) {
                    final Context context = starsCoreSdk.context;
                    try {
                        List<String> oaids = DeviceStore.oaids;
                        // Reads the "oaid" entry persisted earlier, so a value obtained in a
                        // previous process is reused without another lookup.
                        oaid = context.getSharedPreferences("", 0).getString("oaid", "");
                        if (TextUtils.isEmpty(oaid)) {
                            // Class.forName throws if DeviceIdentifier cannot be loaded; the catch
                            // below then leaves oaid empty instead of letting the call fail.
                            Class.forName("com.zj.ada.oaid.DeviceIdentifier");
                            // The result arrives later through IGetter, so the current call
                            // returns the oaid it holds now, which is usually still empty.
                            DeviceIdentifier.getOAID(context, new IGetter() {
                                @Override
                                public void onOAIDGetComplete(String s) {
                                    // Writes only if oaid is still empty, so a value set in the
                                    // meantime from the config or preferences is not replaced.
                                    // Only a nonempty result is persisted.
                                    if (TextUtils.isEmpty(oaid)) {
                                        oaid = s;
                                        if (!TextUtils.isEmpty(oaid)) {
                                            DeviceStore.saveOaid(StarsCoreSdk.Holder.INSTANCE.context, oaid);
                                        }
                                    }

                                }

                                @Override
                                public void onOAIDGetError(Exception e) {
                                    // Clearing the field on error makes the next getOaid call
                                    // start the lookup again.
                                    oaid = "";
                                }
                            });
                        }
                    } catch (Exception e) {
                        oaid = "";
                    }
                }
            }
        } catch (Exception e) {
            oaid = "";
        }
        return oaid;
    }

    /**
     * getOaidMd5
     * @return $
     */
    public String getOaidMd5() {
        // Because getOaid may fill oaid asynchronously, an early call hashes nothing and returns
        // an empty string. Since empty counts as uncached, a later call computes the digest once
        // oaid is set.
        try {
            if (TextUtils.isEmpty(oaidMd5)) {
                oaidMd5 = TextUtils.isEmpty(oaid) ? "" : HashUtils.digest2(oaid, "");
            }
        } catch (Exception e) {
            oaidMd5 = "";
        }
        return oaidMd5;
    }


    /**
     * 获取GUID。优先取内存(非静态字段),再取sp(持久化),若还是没有,则生成
     *
     * @return $
     */
    public String getGuid() {
        // Uses double-checked locking: an unlocked read of the volatile field, then a second check
        // under lock. The source order is memory, then the persisted "guid" entry, then a valid
        // oaid, then androidId, then a random UUID. Once a value is stored, a later OAID does not
        // replace it.
        try {
            if (!TextUtils.isEmpty(guid)) {
                return guid;
            }
            synchronized (lock) {
                if (!TextUtils.isEmpty(guid)) {
                    return guid;
                }
                try {
                    StarsCoreSdk starsCoreSdk = StarsCoreSdk.Holder.INSTANCE;
                    Context context = starsCoreSdk.context;
                    List<String> oaids = DeviceStore.oaids;

                    // 从持久化缓存中取
                    guid = context.getSharedPreferences("", 0).getString("guid", "");
                    // Only a newly derived value is written back; a value read from preferences is
                    // not rewritten.
                    if (TextUtils.isEmpty(guid)) {
                        if (!TextUtils.isEmpty(oaid) && !invalidIds.contains(oaid)) {
                            // 优先使用 OAID (不使用MD5)
                            guid = oaid;
                        } else if (!TextUtils.isEmpty(androidId)) {
                            // spf中没有,使用 Android Id
                            guid = androidId;
                        } else {
                            // A random UUID differs on every generation, so persisting it below is
                            // what keeps the GUID stable across process restarts.
                            guid = UUID.randomUUID().toString();
                        }
                        // 写入缓存
                        try {
                            SharedPreferences.Editor editor = context.getSharedPreferences("", 0).edit();
                            editor.putString("guid", guid);
                            // apply queues the disk write and returns at once. If building the
                            // write throws, the error is only logged and the in-memory guid is
                            // still returned.
                            editor.apply();
                        } catch (Exception e) {
                            LogUtils2.logErrorToAll(e);
                        }
                    }
                } catch (Exception e) {
                    // Clearing guid after a failure makes the next call run the whole derivation
                    // again instead of returning a partial value.
                    guid = "";
                    LogUtils2.logError(e, "GUID save failed, clearing memory cache to ensure consistency.");
                }
            }
        } catch (Exception e) {
            return "";
        }
        return guid;
    }



    /**
     * 获取对应包名版本
     *
     * @param pkg $
     * @return $
     */
    public final String getPackageVersionCode(String pkg) {
        // Returns the installed package's versionCode as a decimal string. An uninstalled package
        // makes getPackageInfo throw NameNotFoundException, which yields an empty string, as does
        // any other failure.
        try {
            StarsCoreSdk starsCoreSdk = StarsCoreSdk.Holder.INSTANCE;
            PackageManager packageManager = starsCoreSdk.context.getPackageManager();
            return String.valueOf(packageManager.getPackageInfo(pkg, 0).versionCode);
        } catch (Exception e) {
            return "";
        }
    }



    /**
     * 设备信息
     * @param withGuid no use
     * @return $
     */
    public JSONObject getDeviceInfo(boolean withGuid) {
        // Call order matters here: each hash getter comes after the getter that fills its source
        // field, and getGuid comes after all of them. An exception from any put ends the outer
        // try, but the object is still returned with whatever keys were already added.
        JSONObject basic = new JSONObject();
        try {
            basic.put("", getUserAgent());
            basic.put("", 2);
            basic.put("", getOsVersion());
            basic.put("device_type", getDeviceType());
            try {
                // Width, height and densityDpi are each cached in static fields; zero means unset
                // or failed, so a later call queries the display again.
                if (screenWidth == 0) {
                    StarsCoreSdk starsCoreSdk = StarsCoreSdk.Holder.INSTANCE;
                    WindowManager windowManager = (WindowManager) starsCoreSdk.context
                        .getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                    screenWidth = displayMetrics.widthPixels;
                }

            } catch (Exception e) {
                LogUtils2.logErrorToAll(e);
                screenWidth = 0;
            }
            basic.put("", screenWidth);
            try {
                if (screenHeight == 0) {
                    StarsCoreSdk starsCoreSdk = StarsCoreSdk.Holder.INSTANCE;
                    WindowManager windowManager = (WindowManager) starsCoreSdk.context
                        .getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                    screenHeight = displayMetrics.heightPixels;
                }

            } catch (Exception e) {
                LogUtils2.logErrorToAll(e);
                screenHeight = 0;
            }
            basic.put("", screenHeight);



            try {
                if (densityDpi == 0) {
                    StarsCoreSdk starsCoreSdk = StarsCoreSdk.Holder.INSTANCE;
                    WindowManager windowManager = (WindowManager) starsCoreSdk.context
                        .getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                    densityDpi = displayMetrics.densityDpi;
                }

            } catch (Exception e) {
                LogUtils2.logErrorToAll(e);
                densityDpi = 0;
            }
            basic.put("dpi", densityDpi);
            basic.put("", getDiagonalDpi());
            basic.put("conn_type", getConnectionType());
            basic.put("carrier", getCarrierType());

            basic.put("brand", getBrand());
            basic.put("model", getModel());
            basic.put("", getImei());
            basic.put("", getImeiMd5());
            basic.put("", getAndroidId());
            basic.put("", getAndroidIdMd5());
            basic.put("", getOaid());
            basic.put("", getOaidMd5());
            try {
                serial = "";
            } catch (Exception e) {
                serial = "";
            }
            basic.put("", serial);
            try {
                // The hash is computed only when serial is nonempty and no hash is cached yet.
                if (TextUtils.isEmpty(serialMd5) && !TextUtils.isEmpty(serial)) {
                    serialMd5 = HashUtils.digest2(serial, "");
                }
            } catch (Exception e) {
                serialMd5 = "";
            }
            basic.put("", serialMd5);
            // 取GUID
            basic.put("", getGuid());
            basic.put("boot_mark", getBootId());
            basic.put("update_mark", getUpdateMark());


            JSONObject jdetail = new JSONObject();
            try {
                if (TextUtils.isEmpty(compileTime)) {
                    // Build.TIME is in milliseconds; integer division gives whole seconds, so
                    // 123456789012 becomes "123456789".
                    compileTime = String.valueOf(Build.TIME / 1000L);
                }
            } catch (Exception e) {
                compileTime = "";
            }
            jdetail.put("compile_time", compileTime);
            jdetail.put("", getMarketVersion());
            try {
                if (TextUtils.isEmpty(appVersion)) {
                    appVersion = getPackageVersionCode("");
                }
            } catch (Exception e) {
                appVersion = "";
            }
            jdetail.put("", appVersion);
            basic.put("detail", jdetail);
            // Battery data is read fresh on every call, unlike the cached sections above.
            JSONObject batteryInfo = getBatteryInfo();

            basic.put("battery", batteryInfo);
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
        }
        return basic;
    }

    /**
     * 基本信息
     * @return $
     */
    public JSONObject getBasicInfo() {
        // A lighter payload with OS, brand, model and the identifier pairs only, without GUID,
        // display, network or battery data. Each hash is still added after the getter that fills
        // its source field.
        JSONObject basic = new JSONObject();
        try {
            basic.put("", 2);
            basic.put("", getOsVersion());
            basic.put("brand", getBrand());
            basic.put("model", getModel());
            basic.put("", getImei());
            basic.put("", getImeiMd5());
            basic.put("", getAndroidId());
            basic.put("", getAndroidIdMd5());
            basic.put("", getOaid());
            basic.put("", getOaidMd5());
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
        }
        return basic;
    }

    public static class SingletonHolder {

        public static final DeviceInfo INSTANCE = new DeviceInfo();
    }



    /**
     * Cached by getBootId once nonempty; an empty value makes the next call read the file again.
     */
    public String bootId;

    /** boot id */
    public String getBootId() {
        // Reads the first line of the kernel's boot_id file, trims it and keeps at most 36
        // characters. If the file does not exist, bootId keeps its previous value. An IOException
        // while reading also leaves it as it was, while any other Throwable, or a failure to close
        // the stream, sets it to an empty string.
        if (TextUtils.isEmpty(bootId)) {
            FileInputStream fis = null;
            try {
                File file = new File("/proc/sys/kernel/random/boot_id");
                if (file.exists()) {
                    fis = new FileInputStream(file);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
                    // readLine returns null on an empty file, and the trim then throws
                    // NullPointerException, which the Throwable branch turns into an empty string.
                    bootId = reader.readLine().trim();
                    try {
                        // A line shorter than 36 characters makes substring throw; that exception
                        // is swallowed, so the whole trimmed line is kept.
                        bootId = bootId.substring(0, 36);
                    } catch (Throwable t) {
                        // ignore
                    }
                }
            } catch (IOException e) {
                // 读取失败时保留原值
            } catch (Throwable e) {
                bootId = "";
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        bootId = "";
                    }
                }
            }
        }
        return bootId;
    }


    /** 设备品牌 */
    public String getBrand() {
        // Build fields do not change while the process runs, so the first nonempty value is kept
        // for every later call; getModel and getOsVersion follow the same pattern.
        try {
            if (TextUtils.isEmpty(brand)) {
                brand = Build.BRAND;
            }
        } catch (Exception e) {
            brand = "";
        }
        return brand;
    }

    /** 设备型号 */
    public String getModel() {
        try {
            if (TextUtils.isEmpty(model)) {
                model = Build.MODEL;
            }
        } catch (Exception e) {
            model = "";
        }
        return model;
    }

    /** 操作系统版本，例如 Android 4.4.4 返回 4.4.4 */
    public String getOsVersion() {
        try {
            if (TextUtils.isEmpty(osVersion)) {
                osVersion = Build.VERSION.RELEASE;
            }
        } catch (Exception e) {
            osVersion = "";
        }
        return osVersion;
    }

    /**
     * 异步获取 Webview 的UA 信息，返回值默认是 http.agent 属性
     *
     * @return $
     */
    public String getUserAgent() {
        // Returns the cached WebView user agent if there is one. Otherwise it posts a task to the
        // main looper to fetch it and immediately returns the JVM's http.agent property. Each call
        // made before the task finishes posts another task, and a task that fails stores an empty
        // string, so later calls post again.
        try {
            if (!TextUtils.isEmpty(userAgent)) {
                return userAgent;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Runs after the outer catch has returned, so a missing or updating WebView is
                    // caught here.
                    try {
                        StarsCoreSdk starsCoreSdk = StarsCoreSdk.Holder.INSTANCE;
                        userAgent = WebSettings.getDefaultUserAgent(starsCoreSdk.context);
                    } catch (Exception e) {
                        userAgent = "";
                    }
                }
            });
            return System.getProperty("http.agent");
        } catch (Exception e) {
            userAgent = "";
            return userAgent;
        }
    }


    public String updateMark;

    /** 升级标记 */
    public String getUpdateMark() {
        // Builds a mark from the last-access time of /data/data using Os.stat, formatted as
        // seconds, a dot, then the sub-second part. For example, 12345 seconds and 678 nanoseconds
        // give "12345.678". A successful result is returned without being stored, so each call
        // with an empty field repeats the stat.
        if (TextUtils.isEmpty(updateMark)) {
            try {
                int apilev = Build.VERSION.SDK_INT;

                StructStat ss = Os.stat("/data/data");

                // The gate limits access to the StructTimespec field st_atim to API 27 and above;
                // older devices use st_atime, which has whole seconds only, and append ".0".
                if (apilev >= 27) {
                    StructTimespec st = ss.st_atim;
                    return st.tv_sec + "." + st.tv_nsec;
                } else {
                    return ss.st_atime + ".0";
                }
            } catch (Throwable t) {
                // Throwable also covers the ErrnoException that Os.stat throws when the path
                // cannot be read. The field is set to an empty string, so the next call tries
                // again.
                updateMark = "";
            }
        }
        return updateMark;
    }


}
