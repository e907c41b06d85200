/*
 * Holds no fields or behavior, so its class is its only content.
 */
package com.cj.sg.opera.event;

public class AudioPlayerChangeRes {
    public AudioPlayerChangeRes() {
    }
}
