package com.dr.iptv.msg.req;

public class PopupListRequest extends BaseRequest {
    private int position;

    public void setPosition(int position) {
        this.position = position;
    }
}
