/*
 * Response carrying one PageVo, readable only through getPage.
 */
package com.dr.iptv.msg.res.page;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.PageVo;

public class PageResponse extends Response {
    private PageVo page;

    public PageVo getPage() {
        return page;
    }
}
