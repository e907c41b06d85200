/*
 * Adds no fields; everything it carries comes from the Response base.
 */
package com.dr.iptv.msg.res.userpro;

import com.dr.iptv.msg.res.base.Response;

public class UserProductSynResponse extends Response {
}
