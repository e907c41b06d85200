/*
 * Adds no fields; everything it carries comes from the Response base.
 */
package com.dr.iptv.msg.res.user.info;

import com.dr.iptv.msg.res.base.Response;

public class UserInfoSynResponse extends Response {
}
