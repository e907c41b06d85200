/*
 * Fieldless marker type whose class is its only content.
 */
package com.cj.sg.opera.event;

public class VideoTabEvent {

    public VideoTabEvent() {
    }
}
