/*
 * Event payload carrying one public boolean, toPlay, set at construction.
 */
package com.cj.sg.lib_ad.event;

/**
 * @类描述: 右下角播放器
 */

public class AudioPlayerChange {
    public boolean toPlay;//播放//关闭播放器

    public AudioPlayerChange(boolean toPlay) {
        this.toPlay = toPlay;
    }
}
