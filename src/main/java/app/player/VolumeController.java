/*
 * Contract for switching a player between original and accompaniment vocals, setting channel
 * volumes and mode, and reaching the MediaPlayer it controls.
 */
package app.player;

import android.media.MediaPlayer;

/**
 * Original or accompaniment vocals and channel volumes of a player.
 */
public interface VolumeController {

    void setVolumeProcess(float leftOrRight, float volume);

    void setYuanOrBan(boolean yuan);

    void setVolume(float left, float right);

    double getMode();

    void setMode(int mode);

    void setMediaPlayer(MediaPlayer mediaPlayer);

    MediaPlayer getMediaPlayer();

    boolean isOriginalVocal();

    boolean isTrackAudio();
}
