/*
 * Response model for stored items, with resources in pb and albums in albpb.
 */
package com.cj.sg.opera.protocal.bean.source;

import com.dr.iptv.util.PageBean;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.AlbumVo;

public class UserStoreResListResponse extends Response {

    public PageBean<ResVo> pb;
    /**
     * In the sample, albpb reports count 22 while listing two entries, so count can exceed the
     * number of entries in data.
     */
    public PageBean<AlbumVo> albpb;

}

/*
AlbumListMessage{albumName='松花江上', code=132813, resCode=660015, resName='松花江上', singer='351204', day='20'},
SongListMessage{day='202004162110', code='660015', name='松花江上', singer='351204', isStore=false},


{"albpb":{"data":[{"albumName":"女人花儿","code":"504361","day":"16","type":0},{"albumName":"闺密","code":"231044","day":"16","type":0}],"count":22},"code":225,"msg":"success","countTime":0,"data":{}}

 */
