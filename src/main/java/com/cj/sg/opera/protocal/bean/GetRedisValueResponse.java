/*
 * Response carrying one private string value, readable only through getValue.
 */
package com.cj.sg.opera.protocal.bean;

import com.dr.iptv.msg.res.base.Response;

public class GetRedisValueResponse extends Response {
    private String value;

    public String getValue() {
        return value;
    }
}
