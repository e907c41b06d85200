/*
 * Log record bean whose constructor stamps device and user context from AppState, an OAID cached
 * by DeviceInfoUtils and the current time, leaving the page, page name and info text for the
 * caller to fill in.
 */
package com.dr.iptv.msg.req;

import account.AppState;

import com.prisazo.core.utils.DeviceInfoUtils;

import java.util.UUID;

public class LogMsgBean {
    public String uuid;
    public String recordVersionCode;//记录的版本号
    public String channel;
    public String item;
    public String memberId;
    public String userId;
    public String stbType;
    public String oaid;
    public String project;
    /**
     * Unlike BaseRequest.streamNo, this keeps its dashes, so it is a 36-character UUID string
     * created for each bean.
     */
    public String pageUUID = UUID.randomUUID().toString();
    public String page;
    public long time;
    public String pageName;
    public String info;
    public String nodeCode;


    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public LogMsgBean() {
        this.uuid = AppState.getInstance().getDeviceInfo().getUuid();
        // The prefix "1.1_" followed by the app's version name.
        this.recordVersionCode = "1.1_" + com.blankj.utilcode.util.AppUtils.getAppVersionName();
        this.channel = AppState.getInstance().getDeviceInfo().getChannel();
        this.item = AppState.getInstance().getDeviceInfo().getItem();
        this.memberId = AppState.getInstance().getUserInfo().getMemberId();
        // Uses the user info's log user id, not the getUserId value that the request classes read.
        this.userId = AppState.getInstance().getUserInfo().getLogUserId();
        this.stbType= AppState.getInstance().getDeviceInfo().getStbType();
        this.project=AppState.getInstance().getDeviceInfo().getProject();
        this.nodeCode=AppState.getInstance().getDeviceInfo().getNodeCode();
        this.oaid= DeviceInfoUtils.getCachedOaid();
        // Milliseconds since the epoch at the moment the bean is built, so a bean built early
        // keeps that earlier time.
        this.time= System.currentTimeMillis();
    }


    public void setPage(String page) {
        this.page = page;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }
}
