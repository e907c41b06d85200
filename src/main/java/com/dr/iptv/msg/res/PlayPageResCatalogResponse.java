/*
 * Adds no fields, carrying only what Response declares.
 */
package com.dr.iptv.msg.res;

import com.dr.iptv.msg.res.base.Response;

public class PlayPageResCatalogResponse extends Response {
    public PlayPageResCatalogResponse() {
    }
}
