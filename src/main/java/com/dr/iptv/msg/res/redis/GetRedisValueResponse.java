/*
 * Exposes one string value on the Response base through a getter; the class has no setter for it.
 */
package com.dr.iptv.msg.res.redis;

import com.dr.iptv.msg.res.base.Response;

public class GetRedisValueResponse extends Response {
    private String value;

    public String getValue() {
        return value;
    }
}
