/*
 * Request type with nothing beyond what BaseRequest already defines.
 */
package com.dr.iptv.msg.req;

public class AddUserLoginRequest extends BaseRequest {
}
