/*
 * Request carrying a popup position and a user type, both set through setters and never read back
 * here.
 */
package com.dr.iptv.msg.req;

public class PopupListRequest extends BaseRequest {
    private int position;
    private int userType;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
