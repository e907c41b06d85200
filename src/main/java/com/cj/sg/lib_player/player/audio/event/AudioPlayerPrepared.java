/*
 * Carries the source duration reported when the audio player is prepared; it defaults to 0.
 */
package com.cj.sg.lib_player.player.audio.event;

public class AudioPlayerPrepared {

    public long mSourceDuration = 0;

    public AudioPlayerPrepared(long mSourceDuration) {
        this.mSourceDuration = mSourceDuration;
    }
}
