package com.dr.iptv.msg.req.search;

import com.dr.iptv.msg.req.BaseRequest;

/**
 * resType starts at 1, live TV. musicType carries the search text and may be only part of a name.
 */
public class SearchResListRequest extends BaseRequest {

    /**
     * 资源分类 必传
     * 1、电视直播
     * 2、回看
     * 3、歌曲
     * 4、点播
     * 5、应用推送扩展
     * 6、音乐电视
     * 7、精彩片段
     * 9、虚拟线下点播
     * 10、KTV歌手
     * 11、KTV点播栏目
     * 12、Moring Call
     * 13、各种栏目的导航专区
     * 14、推荐（阅览）专辑
     * 15、推荐缩略图
     * 16、特殊活动
     * 17、支持的终端信息
     * 18、包需求 产品包
     * 19、组合产品
     * 20、EPG数据
     * 21、包定制 打包
     * 22、广告
     * 23、影片
     * 25、标签分类
     * 27、积分
     * 28、图片浏览
     * 29、自录系统设备编码
     * 40、图库
     * 42、KTV电视剧目录
     * 43、节目音频/视频
     * 44、节目非DRM节目
     * 45、点播高清拷贝片源（edz、MEDIATUM表）
     * 46、节目标清
     * 99、体育资讯
     */
    private int resType = 1;

    /**
     * Paging starts at page 1 with 10 items per page.
     */
    private int cur = 1;
    private int pageSize = 10;

    // 支持模糊查询 例如 葫芦娃 可以输入 ="葫芦" 也可以输入="葫芦娃" 必传
    private String musicType;

    // 搜索 专用（letter）
    private String letter;

    public int getCur() {
        return cur;
    }

    public String getLetter() {
        return letter;
    }

    public String getMusicType() {
        return musicType;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getResType() {
        return resType;
    }

    /**
     * streamNo is declared in BaseRequest; these accessors only expose it.
     */
    public String getStreamNo() {
        return streamNo;
    }

    public void setCur(int cur) {
        this.cur = cur;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setMusicType(String musicType) {
        this.musicType = musicType;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }
}
