/*
 * Wraps a PageBean of AlbumVo entries on the Response base, read and written through the pb
 * accessors.
 */
package com.dr.iptv.msg.res.tag;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.AlbumVo;
import com.dr.iptv.util.PageBean;

public class AlbumListPBResponse extends Response {
    private PageBean<AlbumVo> pb;

    public PageBean<AlbumVo> getPb() {
        return pb;
    }

    public void setPb(PageBean<AlbumVo> pb) {
        this.pb = pb;
    }
}
