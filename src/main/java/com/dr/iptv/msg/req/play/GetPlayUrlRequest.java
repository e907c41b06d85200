/*
 * Builds a play-URL request. User ID, node code, project and item are read from AppState at
 * construction, and play mode px stays 1, video on demand per its note.
 */
package com.dr.iptv.msg.req.play;

import account.AppState;

public class GetPlayUrlRequest {
    //用户标识
    private String userId= AppState.getInstance().getUserInfo().getUserId();
    //播放模式
    /*
     * 1=视频点播
     * 2=视频回看
     * 3=预览
     * 4=视频直播
     * 5=节目下载
     */
    private int px=1;
    //文件号 内容编码
    private String resCode;
    //终端编码
    private String nodeCode= AppState.getInstance().getDeviceInfo().getNodeCode();
    //项目编码
    private String  project= AppState.getInstance().getDeviceInfo().getProject();
    //分支码
    private String item= AppState.getInstance().getDeviceInfo().getItem();

    /**
     * resCode is the only field with a setter.
     */
    public void setResCode(String resCode) {
        this.resCode = resCode;
    }
}
