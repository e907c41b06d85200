/*
 * Response type adding nothing to the base Response.
 */
package com.dr.iptv.msg.res;

import com.dr.iptv.msg.res.base.Response;

public class AliTokenResponse extends Response {
}
