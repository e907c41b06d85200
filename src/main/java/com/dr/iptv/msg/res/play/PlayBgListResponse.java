/*
 * Response type adding nothing to the base Response.
 */
package com.dr.iptv.msg.res.play;

import com.dr.iptv.msg.res.base.Response;

public class PlayBgListResponse extends Response {
}
