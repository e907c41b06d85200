/*
 * Response model for an artist listing: the artists arrive as one page of ArtistVo entries in pb.
 */
package com.cj.sg.opera.protocal.bean.source;

import com.dr.iptv.msg.vo.ArtistVo;
import com.dr.iptv.util.PageBean;
import com.dr.iptv.msg.res.base.Response;

public class ArtistListResponse extends Response {

    /**
     * artistList : [{"id":21702,"name":"群星","score":100,"songsCount":1}]
     */
    public PageBean<ArtistVo> pb;
}
