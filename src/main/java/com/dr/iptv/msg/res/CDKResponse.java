/*
 * Adds nothing to Response, so it carries only the base fields.
 */
package com.dr.iptv.msg.res;

import com.dr.iptv.msg.res.base.Response;

public class CDKResponse extends Response {
    public CDKResponse() {
    }
}
