/*
 * Response model for a user's played list, with resource and album pages kept separately.
 */
package com.cj.sg.opera.protocal.bean.source;

import com.dr.iptv.util.PageBean;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.AlbumVo;

public class UserPlayResListResponse extends Response {

    public PageBean<AlbumVo> albpb;
    public PageBean<ResVo> pb;
}
