/*
 * Adds no fields, so it carries only what Response declares.
 */
package com.dr.iptv.msg.res;

import com.dr.iptv.msg.res.base.Response;

public class ALiPlayAuthResponse extends Response {
    public ALiPlayAuthResponse() {
    }
}
