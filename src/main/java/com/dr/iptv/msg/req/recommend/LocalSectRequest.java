/*
 * Request with a type string and an IP string, both written through setters and never read back
 * here.
 */
package com.dr.iptv.msg.req.recommend;

import com.dr.iptv.msg.req.BaseRequest;

/**
 * Sections local to the user's region, found by IP.
 */
public class LocalSectRequest extends BaseRequest {
    private String type;
    private String ip;

    public void setType(String type) {
        this.type = type;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
