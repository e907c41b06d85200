/*
 * Adds no fields; all it carries is inherited from the Response base.
 */
package com.dr.iptv.msg.res.user.store;

import com.dr.iptv.msg.res.base.Response;

public class StoreDelResponse extends Response {
}
