/*
 * Request type adding no fields or methods of its own to BaseRequest.
 */
package com.dr.iptv.msg.req.order;

import com.dr.iptv.msg.req.BaseRequest;

public class MemberOrderGetRequest extends BaseRequest {
}
