/*
 * Fieldless marker type with no state; only its class tells it apart.
 */
package com.cj.sg.opera.event;

/**
 * 视频播放页广告
 * */


public class VideoPlayAdShowEvent {

    public VideoPlayAdShowEvent() {
    }
}
