package com.cj.sg.opera.protocal.bean.source;

import com.cj.sg.opera.protocal.bean.model.ArtistVo;
import com.cj.sg.opera.protocal.bean.model.PageVo;
import com.dr.iptv.msg.res.base.Response;

/**
 * The note shows an artistList key, but the field read is pb, a paged wrapper.
 */
public class ArtistListResponse extends Response {

    /**
     * artistList : [{"id":21702,"name":"群星","score":100,"songsCount":1}]
     */
    public PageVo<ArtistVo> pb;
}
