/*
 * Adds no fields; all it carries is inherited from the Response base.
 */
package com.dr.iptv.msg.res.user.init;

import com.dr.iptv.msg.res.base.Response;

public class InitInfoRefreshResponse extends Response {
}
