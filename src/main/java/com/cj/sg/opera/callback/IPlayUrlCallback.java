package com.cj.sg.opera.callback;

/**
 * Delivers a resolved play address together with the list position it was requested for.
 */
public interface IPlayUrlCallback {
    /**
     * 获取播放地址回调
     * @param playUrl 播放地址
     */
    void onPlayUrl(String playUrl, int position);
}
