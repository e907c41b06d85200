/*
 * Response type adding nothing to the base Response.
 */
package com.dr.iptv.msg.res.album;

import com.dr.iptv.msg.res.base.Response;

public class AlbumListResponse extends Response {
}
