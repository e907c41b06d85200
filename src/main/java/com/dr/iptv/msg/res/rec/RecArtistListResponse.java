/*
 * Wraps a PageBean of ArtistVo entries on the Response base, read and written through the pb
 * accessors.
 */
package com.dr.iptv.msg.res.rec;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.ArtistVo;
import com.dr.iptv.util.PageBean;

public class RecArtistListResponse extends Response {
    private PageBean<ArtistVo> pb;

    public PageBean<ArtistVo> getPb() {
        return pb;
    }

    public void setPb(PageBean<ArtistVo> pb) {
        this.pb = pb;
    }
}
