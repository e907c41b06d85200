/*
 * Static helpers that read device identifiers, the current process name, the app label, manifest
 * meta-data and the device class, mostly through the application context from
 * AccessibilityUtils.getContext(). getUniqueId tries the identifier readers in a fixed order
 * (OAID, then device ID, then Android ID, then Build.SERIAL) and keeps the first non-empty result.
 * The cached OAID lives in DialogPrefs under oaidKey, apart from the live value getOaid reads. The
 * device-class checks compare against the type reported by AccessibilityUtils.getDeviceType().
 */
package com.prisazo.core.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.Iterator;
import java.util.List;

import m5.AccessibilityUtils;
import o5.IdentifierHelper;
import o5.DialogPrefs;

/**
 * 设备信息采集工具类
 **/
public class DeviceInfoUtils {

  /**
   * Preferences key under which getCachedOaid and setCachedOaid store the OAID.
   */
  public static final String oaidKey = "key_oaid";

  /**
   * 获取唯一性校验 ID
   *
   * @return 获取到的唯一ID
   */
  public static String getUniqueId() {
    // Each fallback runs only when the previous source gave null or an empty string, since
    // TextUtils.isEmpty treats both alike.
    String id = getOaid();
    if (TextUtils.isEmpty(id)) {
      id = getDeviceId();
      if (TextUtils.isEmpty(id)) {
        id = getAndroidId();
        if (TextUtils.isEmpty(id)) {
          // 获取设备序列号
          id = Build.SERIAL;
        }
      }
    }
    return id;
  }

  /**
   * 获取是否是主进程
   */
  public static boolean isMainProcess() {
    // The main process is the one named exactly after the package; a null process name compares
    // unequal, so this yields false.
    return TextUtils.equals(getCurrentProcessName(), AccessibilityUtils.getContext().getPackageName());
  }

  /**
   * 获取当前进程名称
   *
   * @return 当前进程名称
   */
  public static String getCurrentProcessName() {
    // Matches this process's pid against the running-process list; returns null if the service,
    // the list or a matching entry is missing.
    int pid = android.os.Process.myPid();
    ActivityManager manager =
        (ActivityManager) AccessibilityUtils.getContext().getSystemService(Context.ACTIVITY_SERVICE);
    if (manager == null) {
      return null;
    }
    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
        manager.getRunningAppProcesses();
    if (runningAppProcesses == null) {
      return null;
    }
    Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
    while (it.hasNext()) {
      ActivityManager.RunningAppProcessInfo pi = it.next();
      if (pi.pid == pid) {
        return pi.processName;
      }
    }
    return null;
  }

  /**
   * 获取设备 ID
   *
   * @return 设备 ID
   */
  @SuppressLint("HardwareIds")
  public static String getDeviceId() {
    TelephonyManager telephonyManager =
        (TelephonyManager)
            AccessibilityUtils.getContext().getSystemService(Context.TELEPHONY_SERVICE);
    // Without READ_PHONE_STATE granted this returns null, so getUniqueId moves on to the Android
    // ID.
    if (ContextCompat.checkSelfPermission(
        AccessibilityUtils.getContext(), android.Manifest.permission.READ_PHONE_STATE)
        == PackageManager.PERMISSION_GRANTED) {
      return telephonyManager.getDeviceId();
    }
    return null;
  }

  /**
   * 获取设备 AndroidId
   *
   * @return AndroidId
   */
  @SuppressLint("HardwareIds")
  public static String getAndroidId() {
    return Settings.Secure.getString(
        AccessibilityUtils.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  /**
   * 去除字符串中的非字母数字字符
   *
   * @return 只含字母和数字的字符串
   */
  public static String filterAlphanumeric(String str) {
    // Null and empty input come back unchanged; otherwise every character outside 0-9, a-z and A-Z
    // is removed, e.g. "ab-12:C" becomes "ab12C".
    if (TextUtils.isEmpty(str)) {
      return str;
    }
    return str.replaceAll("[^0-9a-zA-Z]", "");
  }

  /**
   * 获取 OAID
   *
   * @return OAID
   */
  public static String getOaid() {
    return IdentifierHelper.getIdentifier(AccessibilityUtils.getContext());
  }

  /**
   * 获取 OAID 缓存值
   *
   * @return OAID
   */
  public static String getCachedOaid() {
    // Returns an empty string, not null, when nothing has been cached.
    return DialogPrefs.getString(oaidKey, "");
  }

  /**
   * 缓存 OAID
   *
   * @param oaid OAID
   */
  public static void setCachedOaid(String oaid) {
    DialogPrefs.putString(oaidKey, oaid);
  }


  /**
   * 获取工程名称
   *
   * @return String 工程名称
   */
  public static String getAppName() {
    Context context = AccessibilityUtils.getContext();
    try {
      PackageManager packageManager = context.getPackageManager();
      // Flags 0 asks for no extra data; the label is cast from CharSequence to String, and a
      // failed lookup or missing info gives "Unknown".
      ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
      return (String) (applicationInfo != null
          ? packageManager.getApplicationLabel(applicationInfo) : "Unknown");
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      return "Unknown";
    }
  }

  /**
   * 获取应用的 meta-data 中的 value.
   *
   * @param myKey        要获取的 meta-data 的 key
   * @param defaultValue 默认返回值，在读取 meta-data 失败时返回
   * @return meta-data 中的 value，读取失败时返回 defaultValue
   */
  @Nullable
  public static String getMetaData(String myKey, String defaultValue) {
    try {
      PackageManager packageManager = AccessibilityUtils.getContext().getPackageManager();
      ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
          AccessibilityUtils.getContext().getPackageName(),
          PackageManager.GET_META_DATA);
      // If the bundle exists but lacks myKey, Bundle.getString returns null; defaultValue comes
      // back only when there is no bundle or the lookup throws.
      Bundle metaData = applicationInfo.metaData;
      if (metaData != null) {
        return metaData.getString(myKey);
      }
    } catch (Exception e) {
      e.printStackTrace();
      return defaultValue;
    }
    return defaultValue;
  }

  /**
   * 判断是否 Pad
   *
   * @return true: Pad  false:非Pad
   */
  public static boolean isPadDevice() {
    // PAD and TABLET both count as a pad; getDeviceType is queried once per comparison.
    return DeviceUtils.DeviceType.PAD.equals(AccessibilityUtils.getDeviceType())
        || DeviceUtils.DeviceType.TABLET.equals(AccessibilityUtils.getDeviceType());
  }

  public static boolean isPhoneDevice() {
    return DeviceUtils.DeviceType.PHONE.equals(AccessibilityUtils.getDeviceType());
  }

  public static boolean isTvDevice() {
    return DeviceUtils.DeviceType.TV.equals(AccessibilityUtils.getDeviceType());
  }
}
