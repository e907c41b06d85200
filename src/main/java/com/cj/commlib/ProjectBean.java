/*
 * Collects app-wide configuration. Construction splits a channel string, read through ChannelUtil,
 * into a channel and a project item, then derives a pay type from the channel. The MAC address,
 * version code and version name are fetched on first request and cached in fields. Location and
 * access fields are filled later through setters, and several getters return fixed values. The MAC
 * lookup walks the network interfaces for a usable IPv4 address and turns that interface's
 * hardware address into a hex string without colons.
 */
package com.cj.commlib;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cj.commlib.app.AppCommend;
import com.cj.commlib.utils.ChannelUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 当前项目的配置文件
 */

public class ProjectBean {
    private String TAG = "ProjectBean";
    private String project = "xqly";//项目
    private String nodeCode = "001000";//地区

    private String channel;//渠道

    private int appVersionCode;
    private String appVersionName;

    private String projectItem;//项目名称
    private String mac;
    private String province = "100";
    private String cityCode;
    private String accessId = "";
    /**
     * Random per-instance id: a UUID with its hyphens removed, giving 32 hex characters, and a new
     * value each time a ProjectBean is created.
     */
    private String uuid = UUID.randomUUID().toString().replace("-", "");
    private String entryId = "1";
    private String area;

    public ProjectBean() {
        init();
    }

    public void init() {
        Log.i(TAG, "init: ");
        String itemChannel = ChannelUtil.getChannelName(AppCommend.getInstance().getApp(), "ITEM_CHANNEL");
        // The channel string must contain an underscore. The first part becomes the channel and
        // the second part the project item, so "oppo_abc" gives channel "oppo" and item "abc".
        // With no underscore, index 1 is out of range and init throws.
        String[] channelInfo = itemChannel.split("_");
        channel = channelInfo[0];
        project = "xqly";
        projectItem = channelInfo[1];
        // Must run after channel is assigned, because the pay type is looked up by channel.
        initPayType();
    }

    public String getAccessId() {
        return accessId;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getMidwareVersion() {
        return Build.MODEL;
    }

    public String getMac() {
        // Computed once and cached. If the lookup returns null, the field stays empty and the next
        // call tries again.
        if (TextUtils.isEmpty(mac)) {
            mac = getLocalMacAddress();
        }
        return mac;
    }

    public String getDeviceId() {
        return getMac();
    }

    public int getAppVersionCode() {
        if (appVersionCode == 0) {
            appVersionCode = AppUtils.getAppVersionCode();
        }
        return appVersionCode;
    }

    public String getAppVersionName() {
        if (TextUtils.isEmpty(appVersionName)) {
            appVersionName = AppUtils.getAppVersionName();
        }
        return appVersionName;
    }

    public String getUuid() {
        return uuid;
    }

    public int getPayType() {
        return payType;
    }

    public String getProjectItem() {
        return projectItem;
    }

    public String getChannel() {
        return channel;
    }

    public String getProject() {
        return project;
    }

    public String getNodeCode() {
        return nodeCode;
    }

/*----------------------------------------- 支付 --------------------------------------------*/
    /**
     * 支付方式
     */
    private int payType;

    private void initPayType() {
        Map<String, Integer> map = new HashMap<>();
        map.put(Channel.oppo, 18);
        // Only the oppo channel maps to a pay type (18). Any other channel, or an empty one,
        // leaves payType at its default 0.
        if (map.containsKey(channel) && !TextUtils.isEmpty(channel)) {
            payType = map.get(channel);
        }
        LogUtils.i(TAG, "initPayType: " + payType);
    }


   /*----------------------------------------- 设备 --------------------------------------------*/

    public String getStbType() {
        return Build.MODEL;
    }

    public int getDisPlayType() {
        return 5;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getEntryId() {
        return entryId;
    }

    public String getHomePageIdKey() {
        // Built by plain concatenation, so channel "oppo" and project "xqly" give
        // "oppoxqlyHomePageId".
        return channel + project + "HomePageId";
    }

    /**
     * 播放鉴权音乐使用的类型
     */
    public String[] getMusicType() {
        return new String[]{"07"};
    }

    public boolean isTest() {
        return false;
    }

    public boolean isTestUser() {
        return false;
    }

    /**
     * 获取本机物理地址(Mac地址)
     */
    public String getLocalMacAddress() {
        String Mac = null;
        byte[] mac = null;
        try {
            Enumeration<NetworkInterface> alt = NetworkInterface.getNetworkInterfaces();

            // Looks for an interface with a usable IPv4 address. A site-local address records that
            // interface's hardware address but keeps scanning. A routable, non-link-local address
            // records it and stops scanning that interface's addresses. The outer loop still
            // continues, so a later matching interface overwrites the earlier choice.
            while (alt != null && alt.hasMoreElements()) {
                NetworkInterface ni = alt.nextElement();

                if (ni != null) {

                    Enumeration<InetAddress> addresses = ni.getInetAddresses();

                    while (addresses.hasMoreElements()) {

                        InetAddress ip = addresses.nextElement();

                        if (!ip.isAnyLocalAddress() && ip instanceof Inet4Address) {
                            if (!ip.isLoopbackAddress()) {
                                if (ip.isSiteLocalAddress()) {
                                    mac = ni.getHardwareAddress();
                                } else if (!ip.isLinkLocalAddress()) {
                                    mac = ni.getHardwareAddress();
                                    break;
                                }
                            }
                        }
                    }

                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        // Each byte becomes a two-digit hex pair followed by a colon; the trailing colon is cut,
        // then all colons are removed. For example, bytes 0x0a and 0x1b give "0a:1b:", then
        // "0a:1b", then "0a1b". With no matching interface, or after a SocketException, the method
        // returns null.
        if (mac != null) {
            StringBuilder result = new StringBuilder();
            for (byte temp : mac) {
                result.append(parseByte(temp));
            }
            Mac = result.substring(0, result.length() - 1);
            Mac = Mac.replace(":", "");
        }
        return Mac;

    }

    private String parseByte(byte val) {
        // Keeping the last three characters gives each byte exactly two hex digits plus a colon.
        // 10 gives "00a:" and then "0a:". -1 is sign-extended to an int, so it gives "00ffffffff:"
        // and then "ff:".
        String str = "00" + Integer.toHexString(val) + ":";
        return str.substring(str.length() - 3);
    }


    public interface Channel {
        String xiaomi = "xiaomi";
        String meizu = "meizu";
        String huawei = "huawei";
        String oppo = "oppo";
        String vivo = "vivo";
        String baidu = "baidu";
        String uc = "uc";
        String yinyongbao = "yinyongbao";
        String p360 = "p360";
    }

    public interface Product {
        String mbhbgs = "mbhbgs";
    }

    public int getPlatform() {
        return 2;
    }

    public int getResolution() {
        return 2;
    }
}
