/*
 * Empty marker whose type alone signals that audio playback completed.
 */
package com.cj.sg.lib_player.player.audio.event;

public class AudioPlayerComplete {
    public AudioPlayerComplete() {
    }
}
