/*
 * Response type with nothing beyond what Response already defines.
 */
package com.dr.iptv.msg.res.page;

import com.dr.iptv.msg.res.base.Response;

public class ElementRdmResponse extends Response {
}
