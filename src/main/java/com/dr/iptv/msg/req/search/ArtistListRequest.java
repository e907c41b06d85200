package com.dr.iptv.msg.req.search;

import account.AppState;

import com.dr.iptv.msg.req.BaseRequest;

public class ArtistListRequest extends BaseRequest {
    /**
     * 轮播方式 areas定义
     */
    private int displayType= AppState.getInstance().getDeviceInfo().getDisplayType();

    private int cur = 1;
    private int pageSize = 10;
    /**
     * 国别编号 必传
     * 港台=1;
     * 大陆=2;
     * 韩国=3;
     * 美国=4;
     * 日本=5;
     */
    private int artistArea;
    /**
     * 1，资源包 2，直播 3，免费 4，点播 5，回看 9，虚拟 10，KTV 11，图库 12，点播高清拷贝片源（edz、MEDIATUM表）13，栏目点播 14，KTV电视剧目录 15，标清 16，高清 17，互动 18，点播-非DRM 19，彩铃
     */
    private int resType;
    /**
     * 节目类型  //必传
     * 1=港综,2=美日线,3=卡通动漫,4=玩具,5=文化电影,6=保健,7=地方媒体,8=购物,9=数码,10=IPTV VOD/NVOD,11=背景音乐,12=手机娱乐,13=英语册,14=运动健身,15=广告物料,16=PPV Linear,17=PPV inactive
     */
    private String[] sect;
    /**
     * 播出主类型
     * 0=TVVOD,1=电影,2=电视剧/电影剧集,3=动画,4=儿童,5=纪录,6=故事片,7=公仔,8=付费头条/事件,13=家庭购物/广告,14=最新热门推荐,15=音乐,16=新闻,17=体育,18=娱乐,20=综艺,21=PPV/SVOD/PAY并且新闻,22=PPV/SVOD/PAY并ktv,23=PPV/SVOD/PAY并且动画,24=IPTV专用,25=季播剧,29=纪录片,30=其他
     */
    private int artistType;
    /**
     * 排序方式：
     * 1、升序
     * 2、降序
     * // 0拼音
     * // 1网络编辑推荐
     * // 2下载热度
     * // 3最新（线上版本传入 现在）
     * // 4最热（上周）
     * // 5最热（本周）
     * // 6最热（本月）
     * // 7网友评分
     * // 8用户收藏排名
     * 9=音量 -升 -降
     * // 10最新上传排名
     */
    private String orderby;
    /**
     * 是否是合成
     * 0 不是
     * 1 单集
     * 2 合成
     */
    private int isOpera;
    /**
     * This field has no preset here, unlike in LatelyResListRequest, and stays null until set.
     */
    private String nodeCode;
    /**
     * 字母当前序列
     * 全部=0,
     * A=1,
     * B=2,
     * C=3,
     * D=4,
     * E=5,
     * F=6,
     * G=7,
     * H=8,
     * I=9,
     * J=10,
     * K=11,
     * L=12,
     * M=13,
     * N=14,（44）
     * O=15,
     * P=16,
     * Q=17,
     * R=18,
     * S=19,
     * T=20,
     * U=21,
     * V=22,
     * W=23,
     * X=24,
     * Y=25,
     * Z=26,
     * #=27,
     * 非字母=28
     */
    private String letter;

    public int getArtistArea() {
        return artistArea;
    }

    public int getArtistType() {
        return artistType;
    }

    public int getCur() {
        return cur;
    }

    public int getDisplayType() {
        return displayType;
    }

    public int getIsOpera() {
        return isOpera;
    }

    public String getLetter() {
        return letter;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public String getOrderby() {
        return orderby;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getResType() {
        return resType;
    }

    public String[] getSect() {
        return sect;
    }

    /**
     * artistArea defaults to 0, which is outside the listed codes 1 to 5, so set it.
     */
    public void setArtistArea(int artistArea) {
        this.artistArea = artistArea;
    }

    public void setArtistType(int artistType) {
        this.artistType = artistType;
    }

    public void setCur(int cur) {
        this.cur = cur;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    /**
     * Left at 0, isOpera asks for items that are not composite.
     */
    public void setIsOpera(int isOpera) {
        this.isOpera = isOpera;
    }

    /**
     * Pass the index as text: "0" for all, "3" for C, "28" for non-letters.
     */
    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    /**
     * orderby is a String, so the listed codes are sent as text; for example, "2" means
     * descending.
     */
    public void setOrderby(String orderby) {
        this.orderby = orderby;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    /**
     * The array is stored by reference, so changing its elements afterwards changes the request.
     */
    public void setSect(String[] sect) {
        this.sect = sect;
    }
}
