/*
 * Abstract base that decides how much device data the ad SDK may gather on its own. By default
 * every permission check returns false and every supplied value (location, IMEI, OAID) returns
 * null, so nothing is granted or passed in. A subclass overrides only the methods whose answer it
 * wants to change.
 */
package com.cj.sg.lib_ad.utils;

import com.bykv.vk.openvk.TTLocation;

/**
 * 穿山甲通用功能选择
 */
public abstract class TTCustomController {

    /**
     * 是否允许SDK主动使用地理位置信息
     *
     * @return true可以获取，false禁止获取。默认为false
     */
    public boolean isCanUseLocation() {
        return false;
    }

    /**
     * 当isCanUseLocation=false时，可传入地理位置参数，穿山甲sdk使用您传入的地理位置信息
     *
     * @return 地理位置参数
     */
    public TTLocation getTTLocation() {
        return null;
    }

    /**
     * 是否允许SDK主动使用手机硬件参数，如：imei
     *
     * @return true可以使用，false禁止使用。默认为false
     */
    public boolean isCanUsePhoneState() {
        return false;
    }

    /**
     * 当isCanUsePhoneState=false时，可传入imei信息，穿山甲sdk使用您传入的imei信息
     *
     * @return imei信息
     */
    public String getDevImei() {
        return null;
    }

    /**
     * Returns an OAID value to hand to the SDK; the default is null, so no value is given unless a
     * subclass overrides it.
     */
    public String getDevOaid() {
        return null;
    }

    /**
     * 是否允许SDK主动使用ACCESS_WIFI_STATE权限
     *
     * @return true可以使用，false禁止使用。默认为false
     */
    public boolean isCanUseWifiState() {
        return false;
    }

    /**
     * 是否允许SDK主动使用WRITE_EXTERNAL_STORAGE权限
     *
     * @return true可以使用，false禁止使用。默认为false
     */
    public boolean isCanUseWriteExternal() {
        return false;
    }
}
