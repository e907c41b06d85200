/*
 * Request type adding no fields or methods of its own to BaseRequest.
 */
package com.dr.iptv.msg.req.log;

import com.dr.iptv.msg.req.BaseRequest;

public class AccessLogRequest extends BaseRequest {
}
