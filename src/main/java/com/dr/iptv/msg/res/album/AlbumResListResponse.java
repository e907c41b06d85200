/*
 * Response pairing one album with a PageBean page of ResVo items; both fields can only be read,
 * through getAlbum and getPb.
 */
package com.dr.iptv.msg.res.album;

import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.AlbumVo;
import com.dr.iptv.util.PageBean;

public class AlbumResListResponse extends Response {
    private AlbumVo album;
    private PageBean<ResVo> pb;

    public AlbumVo getAlbum() {
        return album;
    }

    public PageBean<ResVo> getPb() {
        return pb;
    }
}
