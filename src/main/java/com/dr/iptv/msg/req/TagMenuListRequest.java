package com.dr.iptv.msg.req;

/**
 * Request type adding no fields or methods of its own to BaseRequest.
 */
public class TagMenuListRequest extends BaseRequest {
}
