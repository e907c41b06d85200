/*
 * Base request whose project and item are read from the app's device info each time an instance is
 * constructed.
 */
package com.cj.sg.opera.protocal.base;

import account.AppState;

public abstract class SgBaseRequest {
    public String project  = AppState.getInstance().getDeviceInfo().getProject();
    public String item  = AppState.getInstance().getDeviceInfo().getItem();
}
