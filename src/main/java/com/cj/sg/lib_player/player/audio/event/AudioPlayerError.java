/*
 * Holds a player SDK ErrorInfo so an audio playback error travels as one object.
 */
package com.cj.sg.lib_player.player.audio.event;

import com.aliyun.player.bean.ErrorInfo;

public class AudioPlayerError {

    public ErrorInfo errorInfo;

    public AudioPlayerError(ErrorInfo info) {
        errorInfo = info;
    }

}
