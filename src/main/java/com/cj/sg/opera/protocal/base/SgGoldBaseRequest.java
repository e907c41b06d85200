/*
 * Base for gold requests; each instance copies the project and the gold item from device info when
 * it is constructed.
 */
package com.cj.sg.opera.protocal.base;

import account.AppState;

public abstract class SgGoldBaseRequest {
    public String item  = AppState.getInstance().getDeviceInfo().getGoldItem();
    public String project  = AppState.getInstance().getDeviceInfo().getProject();
}
