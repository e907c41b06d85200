package com.cj.sg.opera.helper;

import com.cj.sg.opera.callback.IPlayUrlCallback;

/**
 * des: 获取视频播放地址
 */
public interface IPlayUrlHelper {
    /**
     * 获取视频播放地址
     */
    void getPlayResVo(String resCode, int resType, IPlayUrlCallback callback, int token);

    /**
     * 处理播放地址（如果能播放直接回调，不能播放则去请求播放地址）
     */
    void handlePlayUrl(String resCode, int resType, IPlayUrlCallback callback, int token);
}
