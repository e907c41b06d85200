/*
 * Request type with nothing beyond what BaseRequest already defines.
 */
package com.dr.iptv.msg.req;

public class MemberLoginInfoRequest extends BaseRequest {
}
