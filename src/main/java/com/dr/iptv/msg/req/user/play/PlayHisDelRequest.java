/*
 * Request type with nothing beyond what BaseRequest already defines.
 */
package com.dr.iptv.msg.req.user.play;

import com.dr.iptv.msg.req.BaseRequest;

public class PlayHisDelRequest extends BaseRequest {
}
