package com.cj.sg.opera.protocal.bean.source;

import com.dr.iptv.util.PageBean;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.msg.res.base.Response;

/**
 * One page of ResVo. A sample record is shown below.
 */
public class TagResListResponse extends Response{

    public PageBean<ResVo> pb;
}

/*
{ id=1002001001, code=251805, name=水调歌头-明月几时有, resType=33, intro=优美旋律让生活飞，别样舞蹈感快乐，最是轻松可欣赏。, singer=杯子姐姐, playTime=360, status=0, musicType=2, serialId=, rank=0}


 */
