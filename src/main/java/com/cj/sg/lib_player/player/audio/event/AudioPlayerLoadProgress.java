/*
 * Carries one loading progress report: the constructor stores the position in i and the percent in
 * v.
 */
package com.cj.sg.lib_player.player.audio.event;

public class AudioPlayerLoadProgress {

    public int i;
    public float v;

    public AudioPlayerLoadProgress(int position, float percent) {
        this.i = position;
        this.v = percent;
    }
}
