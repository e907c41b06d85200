/*
 * Payload for coupon-code record requests: member id, project, item and projectCode are copied
 * from AppState at construction, and the caller sets the coupon code and member id through
 * setters.
 */
package com.dr.iptv.msg.req;

import account.AppState;

public class CDKRecordRequest {

    //用户的会员ID
    private String memberId = AppState.getInstance().getUserInfo().getMemberId();
    private String project = AppState.getInstance().getDeviceInfo().getProject();
    private String item = AppState.getInstance().getDeviceInfo().getItem();


    //	项目代码
    private String projectCode = AppState.getInstance().getDeviceInfo().getProject();
    //兑换码
    private String couponCode;
    /**
     * Defaults to a one-element array holding 2; the public int type below is a separate field
     * that starts at 0.
     */
    private int[] types = {2};

    //活动id
    private String actiId;
    private String couponId;

    public int type;

    public CDKRecordRequest() {
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

}
