/*
 * Carries paged ResVo results, paged AlbumVo results and a TagVo on the Response base; the two
 * ResVo pages, listpb and pb, stand in for each other when one is null.
 */
package com.dr.iptv.msg.res.res;

import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.AlbumVo;
import com.dr.iptv.msg.vo.TagVo;
import com.dr.iptv.util.PageBean;

public class ResListResponse extends Response {
    private PageBean<ResVo> listpb;
    private PageBean<ResVo> pb;
    private PageBean<AlbumVo> albpb;
    private TagVo tagVo;

    public PageBean<ResVo> getListpb() {
        // Falls back to pb: with only pb set, both getters return pb; with both set, each getter
        // returns its own field.
        return listpb == null ? pb : listpb;
    }

    public PageBean<ResVo> getPb() {
        return pb == null ? listpb : pb;
    }

    public PageBean<AlbumVo> getAlbpb() {
        return albpb;
    }

    public TagVo getTagVo() {
        return tagVo;
    }

    public void setAlbpb(PageBean<AlbumVo> albpb) {
        this.albpb = albpb;
    }

    public void setListpb(PageBean<ResVo> listpb) {
        this.listpb = listpb;
    }

    public void setPb(PageBean<ResVo> pb) {
        this.pb = pb;
    }

    public void setTagVo(TagVo tagVo) {
        this.tagVo = tagVo;
    }
}
