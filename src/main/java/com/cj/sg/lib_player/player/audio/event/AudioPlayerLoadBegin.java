/*
 * Empty marker whose type alone signals that audio loading began.
 */
package com.cj.sg.lib_player.player.audio.event;

public class AudioPlayerLoadBegin {
    public AudioPlayerLoadBegin() {
    }
}
