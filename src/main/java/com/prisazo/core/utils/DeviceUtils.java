/*
 * Classifies the device from a Context by checking three things in order: TV comes first, then a
 * pad if the screen-layout bucket is large or the smaller screen side is at least 600 dp, and a
 * phone otherwise. getDeviceType only returns PHONE, PAD or TV; TABLET and UNKNOWN are declared
 * but not produced here.
 */
package com.prisazo.core.utils;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class DeviceUtils {

  /**
   * 获取当前设备的类型.
   *
   * @param context Context
   * @return 设备类型
   */
  public static DeviceType getDeviceType(Context context) {
    if (isTvDevice(context)) {
      return DeviceType.TV; // 判断是否为 TV 设备
    }
    if (isLargeLayout(context) || isLargeScreen(context)) {
      return DeviceType.PAD; // 判断是否为平板
    }
    return DeviceType.PHONE; // 默认返回手机类型
  }

  public static boolean isLargeScreen(Context context) {
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    // Pixels become dp by dividing by density; e.g. 1200x1920 px at density 2.0 gives 600x960 dp,
    // whose smaller side 600 counts as large.
    float widthDp = displayMetrics.widthPixels / displayMetrics.density;
    float heightDp = displayMetrics.heightPixels / displayMetrics.density;
    float smallestWidthDp = Math.min(widthDp, heightDp);
    return smallestWidthDp >= 600; // 大屏设备的最小宽度一般为 600 DP
  }

  /**
   * 判断当前设备的屏幕布局是否为大屏幕布局.
   *
   * @param context Context
   * @return 是否为大屏幕布局
   */
  public static boolean isLargeLayout(Context context) {
    // Masks out the size bits of screenLayout; only the LARGE and XLARGE buckets pass, so NORMAL
    // and SMALL rely on the dp check in getDeviceType.
    int size = context.getResources().getConfiguration().screenLayout
        & Configuration.SCREENLAYOUT_SIZE_MASK;
    return size == Configuration.SCREENLAYOUT_SIZE_LARGE ||
        size == Configuration.SCREENLAYOUT_SIZE_XLARGE;
  }

  /**
   * 判断当前设备是否为 TV 设备.
   *
   * @param context Context
   * @return 是否为 TV 设备
   */
  public static boolean isTvDevice(Context context) {
    UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
    // Either a television UI mode or the leanback feature marks a TV; a null UiModeManager goes
    // straight to the feature check.
    if (uiModeManager != null &&
        uiModeManager.getCurrentModeType() == android.content.res.Configuration.UI_MODE_TYPE_TELEVISION) {
      return true;
    }
    return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
  }

  /**
   * 定义设备类型的枚举.
   */
  public enum DeviceType {
    PHONE, // 手机
    PAD, // 平板
    TV, // TV
    /**
     * DeviceInfoUtils.isPadDevice accepts this alongside PAD.
     */
    TABLET, // 平板
    UNKNOWN // 未知设备类型
  }
}
