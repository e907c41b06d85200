package com.cj.sg.opera.protocal.bean.search;

import account.AppState;

import com.cj.sg.opera.protocal.base.SgSourceBaseRequest;

/**
 * Request body for a song or songList search. Fields with no initializer go out as 0 or null
 * unless the caller sets them.
 */
public class SearchRequest extends SgSourceBaseRequest {

    /**
     * px : 1
     * tagId : 0
     * userId : 50007
     * orderby: 20
     * nodeCode : c2000
     */
    public int resType = 1;// 资源类型（1：歌曲；2：songList）（必选）
    /**
     * Read from device info each time a request is constructed, so every new request picks up the
     * current music types.
     */
    public String[] musicType = AppState.getInstance().getDeviceInfo().getMusicTypes();
    public int px;// 页面标识（1：新版）（必选） （展示请传1）
    public String tagId;// 标签Id
    public String userId;// 用户Id（必选）
    public String orderby;// 排序方式（10：时间；11：最热；20：rec）（必选） （展示请传20）
    public String nodeCode;// 栏目编码（可选）
    public int songType;// *获取n(路歌)、z(转播)节目，只在songType为256的界面实现，大部分界面不传
    public String letter;// 首字母
    public int pageSize = 10;// 分页数
    public int cur;// 页码
    /**
     * Left unset, this is 0, which by the note below means klokService is used.
     */
    public int klokFlag; /** 是否走klokService（0：是；1：否）（可选） 大部分请传1*/
}
