/*
 * Carries the player's new state code as the raw int given to the constructor.
 */
package com.cj.sg.lib_player.player.audio.event;

public class AudioPlayerState {

    public int newState;

    public AudioPlayerState(int newState) {
        this.newState = newState;
    }
}
