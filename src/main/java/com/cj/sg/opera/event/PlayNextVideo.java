/*
 * Fieldless marker type; it carries no data beyond its class.
 */
package com.cj.sg.opera.event;

public class PlayNextVideo {

    public PlayNextVideo() {
    }
}
