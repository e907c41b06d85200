/*
 * Defines no members of its own beyond what Response provides.
 */
package com.dr.iptv.msg.res.order;

import com.dr.iptv.msg.res.base.Response;

public class ProductOrderGWResponse extends Response {
}
