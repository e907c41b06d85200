/*
 * Gathers the device and build values the app sends: channel, product id, app code, version,
 * model, a random UUID, pay type and MAC address. The constructor runs init. init gets an info
 * string for the application from AppInfoUtil, splits it on underscores and takes the second part
 * as the product id. It then takes the channel from ChannelConfig and calls initPayType. The
 * version code, device id and MAC address are read on first use and cached in their fields. Many
 * methods only forward to another getter, so several names can return the same field.
 */
package account;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.activity.AppContext;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.cj.commlib.utils.AppInfoUtil;

import config.ChannelConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DeviceInfo {

    /**
     * Log tag used by init, initPayType and fetchMacAddress.
     */
    public String tag = "ProjectBean";
    public String appCode = "xqly";
    public String productId;
    public String channel;
    /**
     * getChannel returns this field, set through setReserved, while getChannelId returns channel;
     * the two are separate fields.
     */
    public String reserved;
    public String macAddress;
    public String deviceId;
    /**
     * Stays 0 unless initPayType finds the channel in its map.
     */
    public int payType;
    public String orderId;
    /**
     * A value of 0 means not read yet; getVersionCode fills it.
     */
    public int versionCode;


    public String agentCode = "001000";
    /**
     * The province getter and setter read and write this same field.
     */
    public String payChannel = "100";
    public String extraInfo = "";
    /**
     * Built per instance: the 36-character UUID text minus its four dashes leaves 32 hex
     * characters, and nothing here stores it.
     */
    public String deviceUuid = UUID.randomUUID().toString().replace("-", "");
    public String versionText = "1";
    public String cityCode;
    public String area;

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setReserved(String reserved) {
        this.reserved = reserved;
    }

    /**
     * init runs after the field initializers, so the channel, app code and product id it sets
     * replace the defaults.
     */
    public DeviceInfo() {
        init();
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getChannel() {
        return reserved;
    }

    public String getChannelId() {
        return channel;
    }

    public String getOrderIdValue() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public int getPlatformType() {

        return 5;
    }

    public int getVersionCode() {
        // Caches the AppUtils version code; if that code is 0, it is read again on every call.
        if (versionCode == 0) {
            versionCode = AppUtils.getAppVersionCode();
        }
        return versionCode;
    }

    public String getVersion() {
        return versionText;
    }

    public String getModel() {
        return Build.MODEL;
    }

    /**
     * Returns a new array on each call, so a caller changing it does not affect later calls.
     */
    public String[] getCategoryCodes() {
        return new String[]{"07", "12", "13", "15", "11", "09"};
    }

    public String getAgentCode() {
        return agentCode;
    }

    public int getPayType() {
        return payType;
    }

    public int getAppType() {
        return 2;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getProductName() {
        return productId;
    }

    public String getPayChannelCode() {
        return payChannel;
    }

    public int getPlatformCode() {
        return 2;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }

    /**
     * Fills deviceId with the app's version name from AppUtils whenever it is empty, then returns
     * the cached value.
     */
    public synchronized String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = AppUtils.getAppVersionName();
        }
        return deviceId;
    }

    /**
     * On the yingyongbao channel this returns an empty string without reading or caching a MAC, so
     * later calls check the channel again. Otherwise a non-empty MAC from DeviceUtils is cached.
     */
    public synchronized String fetchMacAddress() {
        Log.i(tag, "getMac: " + macAddress);
        if (TextUtils.isEmpty(macAddress)) {
            if (AppState.getInstance().isYingyongbao()) {
                return "";
            }
            macAddress = DeviceUtils.getMacAddress();
        }

        return macAddress;
    }

    public boolean isSandbox() {
    return false;
    }

    public boolean isTestMode() {
 return false;
    }

    public void init() {
        Log.i(tag, "init: ");

        Application app = AppContext.getInstance().getApplication();
        String appInfo = AppInfoUtil.getAppInfo(app);
        // productId takes index 1, so the info string needs at least one underscore or this throws
        // ArrayIndexOutOfBoundsException.
        String[] s = appInfo.split("_");

        channel = ChannelConfig.CHANNEL;
        appCode = "xqly";
        productId = s[1];

        initPayType();
    }

    public final void initPayType() {

        Map<String, Integer> keyMap = new HashMap<>();

        // payType is copied only when the channel is non-empty and present in keyMap; otherwise it
        // keeps its current value.
        if (keyMap.containsKey(channel) && !TextUtils.isEmpty(channel)) {
            this.payType = keyMap.get(channel);
        }
        Log.i(tag, "initPayType: " + payType);
    }

    public String getProject() {
        return getAppCode();
    }

    public String getNodeCode() {
        return getAgentCode();
    }

    public String getProvince() {
        return getPayChannelCode();
    }

    public void setProvince(String province) {
        setPayChannel(province);
    }

    /**
     * getItem, getDefaultItem, getProjectName, getStoreItem and getGoldItem all return productId
     * through getProductName.
     */
    public String getItem() {
        return getProductName();
    }

    public String getDefaultItem() {
        return getProductName();
    }

    public String getProjectName() {
        return getProductName();
    }

    public String getStoreItem() {
        return getProductName();
    }

    public String getGoldItem() {
        return getProductName();
    }

    public int getDisplayType() {
        return getPlatformType();
    }

    public int getPlatform() {
        return getAppType();
    }

    public String getStbType() {
        return getDeviceModel();
    }

    public String getUuid() {
        return getDeviceUuid();
    }

    public String[] getMusicTypes() {
        return getCategoryCodes();
    }

    /**
     * The version sent as proVersion: the same value as getDeviceId (the app's version name).
     */
    public String getProjectVersion() {
        return getDeviceId();
    }

    /**
     * Empty when the build has no channel, which turns the update check off.
     */
    public String getUpdateKey() {
        return getChannelId();
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * Stored in area, which getArea returns.
     */
    public void setAreaCode(String area) {
        this.area = area;
    }

    public String getArea() {
        return area;
    }

}
