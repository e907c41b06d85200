/*
 * Creates a CommonEvent named "app_system_event_tob" and, during construction, queries
 * DeviceInfoUtils for network, OS, battery, display, cellular and Wi-Fi information.
 */
package com.zj.ada.ads;

import android.content.Context;
import android.os.Build;

import com.zj.ada.ys.dclog.CommonEvent;

public class SystemEventReport extends CommonEvent {
    public SystemEventReport(Context context, String channel, String version, String deviceModel) {
        super("app_system_event_tob");
        // The device values are read here but not attached to the event.
        DeviceInfoUtils.getNetworkType(context);
        String deviceModelName = Build.MODEL;
        DeviceInfoUtils.format(DeviceInfoUtils.getOsInfo(context));
        DeviceInfoUtils.getBatteryLevel(context);
        DeviceInfoUtils.getDisplayMetrics(context);
        DeviceInfoUtils.getCellularInfo();
        DeviceInfoUtils.getWifiInfo();
    }
}
