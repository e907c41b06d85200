/*
 * Response type with nothing beyond what Response already defines.
 */
package com.dr.iptv.msg.res.user.store;

import com.dr.iptv.msg.res.base.Response;

public class StoreCodesResponse extends Response {
}
