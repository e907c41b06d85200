package com.dr.iptv.msg.req.recommend;

import account.AppState;

/**
 * resType starts at 0, which matches none of the listed codes, so set it.
 */
public class GetSectListRequest {
    //用户id
    private String userId = AppState.getInstance().getUserInfo().getUserId();
    //资源类型
    /*
     *´使用参数
	1、电视直播（推荐栏目）
	2、点播栏目
	3、推荐（阅览）专辑
	4、KTV歌手分类
	5、KTV节目类型
	6、节目辅助类型：22=视频（线上版本传入）|30=彩铃编码
	*/
    private int resType;

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }
}
