package com.dr.iptv.msg.req;

/**
 * Request type with nothing beyond what BaseRequest already defines.
 */
public class UserResMergeRequest extends BaseRequest {
}
