/*
 * Gives each instance its own serial number when the object is created.
 */
package com.dr.iptv.msg.req;

import java.util.UUID;

public class Request {
    /**
     * A random UUID with its dashes removed: 32 hex characters.
     */
    public String streamNo = UUID.randomUUID().toString().replace("-", "");// 流水号
}
