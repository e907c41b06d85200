/*
 * Request type adding no fields or methods of its own to BaseRequest.
 */
package com.dr.iptv.msg.req.user.init;

import com.dr.iptv.msg.req.BaseRequest;

public class YDLoginInitRequest extends BaseRequest {
}
