/*
 * Response model for play history, split into two pages: resources in pb and albums in albpb.
 */
package com.cj.sg.opera.protocal.bean.source;

import com.dr.iptv.util.PageBean;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.AlbumVo;

public class UserPlayHisResListResponse extends Response {

    /**
     * In the sample, pb holds two items with count 2 while albpb is empty with count 0, so either
     * page can be empty on its own.
     */
    public PageBean<ResVo> pb;
    public PageBean<AlbumVo> albpb;

}


/*
{"albpb":{"data":[],"count":0},"pb":{"data":[{"id":0,"intro":"优美舞姿让内心放松，青春舞曲充满活力，动感旋律是轻快的宣泄。","playTime":"240","rank":"0","resCode":"251819","resName":"男生也能跳的减肥操02","resType":"33","serialId":"502064","singer":"倪可","type":0},{"id":0,"intro":"巾帼展我风范，广场舞姿勾勒伊美。","playTime":"360","rank":"0","resCode":"2ebac73f4","resName":"如果愛情能重來","resType":"1","serialId":"123123","singer":"铃 花","type":0}],"count":2},"code":225,"msg":"success","countTime":0}

 */
