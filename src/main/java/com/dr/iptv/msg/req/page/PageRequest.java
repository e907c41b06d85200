/*
 * Request holding a single code string, written through setCode and not read back here.
 */
package com.dr.iptv.msg.req.page;

import com.dr.iptv.msg.req.BaseRequest;

/**
 * Page request by page code (e.g. the home page or the ad-switch page).
 */
public class PageRequest extends BaseRequest {
    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
