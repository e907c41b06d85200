/*
 * Request type with nothing beyond what BaseRequest already defines.
 */
package com.dr.iptv.msg.req.media;

import com.dr.iptv.msg.req.BaseRequest;

public class MediaResListRequest extends BaseRequest {
}
