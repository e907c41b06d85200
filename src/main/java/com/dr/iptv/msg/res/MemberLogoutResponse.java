/*
 * Adds no fields, carrying only what Response declares.
 */
package com.dr.iptv.msg.res;

import com.dr.iptv.msg.res.base.Response;

public class MemberLogoutResponse extends Response {
    public MemberLogoutResponse() {
    }
}
