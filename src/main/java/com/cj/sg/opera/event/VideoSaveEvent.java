/*
 * Carries a single public, mutable int flag set at construction.
 */
package com.cj.sg.opera.event;

public class VideoSaveEvent {
    public int flag;
    public VideoSaveEvent(int flag) {
        this.flag = flag;
    }
}
