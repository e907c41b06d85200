/*
 * Login-code request payload: project is read from AppState at construction, and the caller sets
 * the phone number.
 */
package com.dr.iptv.msg.req;

import account.AppState;

public class SendLoginCodeRequest {
    public String project = AppState.getInstance().getDeviceInfo().getProject();
    public  String phoneNumber;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
