/*
 * Response model for the page call; it adds no fields to Response.
 */
package com.cj.sg.opera.protocal.bean.source;

import com.dr.iptv.msg.res.base.Response;

public class PageResponse extends Response {


}
