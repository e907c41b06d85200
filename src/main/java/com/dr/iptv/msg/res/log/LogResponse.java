/*
 * Adds no fields; it carries only the shared Response status values.
 */
package com.dr.iptv.msg.res.log;

import com.dr.iptv.msg.res.base.Response;

public class LogResponse extends Response {

}
