package com.dr.iptv.msg.req.res;

import com.dr.iptv.msg.req.BaseRequest;

/**
 * Unlike several other requests, userId and nodeCode are not taken from AppState; they stay null
 * until set. resType defaults to 0, which is outside the listed codes.
 */
public class ArtistResListRequest extends BaseRequest {
    /**
     * 用户ID
     */
    private String userId;
    private String artistCode;
    /**
     * 资源分类
     * 1、电视直播
     2、回看
     3、歌曲
     4、点播
     5、应用推送扩展
     6、音乐电视
     7、精彩片段
     9、虚拟线下点播
     10、KTV歌手
     11、KTV点播栏目
     12、Moring Call
     13、各种栏目的导航专区
     14、推荐（阅览）专辑
     15、推荐缩略图
     16、特殊活动
     17、支持的终端信息
     18、包需求 产品包
     19、组合产品
     20、EPG数据
     21、包定制 打包
     22、广告
     23、影片
     25、标签分类
     27、积分
     28、图片浏览
     29、自录系统设备编码
     40、图库
     42、KTV电视剧目录
     43、节目音频/视频
     44、节目非DRM节目
     45、点播高清拷贝片源（edz、MEDIATUM表）
     46、节目标清
     99、体育资讯 必传
     */
    private int resType;
    private int cur = 1;
    private int pageSize = 10;
    /**
     * 终端编码 必传
     *  source_type=1，填产品代码
        source_type=2，填字典EPGType的code
        source_type=3，填终端编码
     */
    private String nodeCode;
    //内容分类 musicType必传
    private String[] musicType;

    public String getArtistCode() {
        return artistCode;
    }

    public int getCur() {
        return cur;
    }

    public String[] getMusicType() {
        return musicType;
    }

    public String getNodeCode() {
        return nodeCode;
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

    public String getUserId() {
        return userId;
    }

    public void setArtistCode(String artistCode) {
        this.artistCode = artistCode;
    }

    public void setCur(int cur) {
        this.cur = cur;
    }

    /**
     * The caller's array is stored as is, so later changes to its elements show up in this
     * request.
     */
    public void setMusicType(String[] musicType) {
        this.musicType = musicType;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
