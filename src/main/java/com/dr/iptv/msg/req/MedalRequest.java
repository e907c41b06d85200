/*
 * Request whose user id, page and size are only read here, through getters; int fields default to
 * 0.
 */
package com.dr.iptv.msg.req;

public class MedalRequest extends BaseRequest {
    private String userId;
    private int page;
    private int size;

    public String getUserId() {
        return userId;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }
}
