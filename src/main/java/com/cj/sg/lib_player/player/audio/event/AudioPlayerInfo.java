/*
 * Wraps a player SDK InfoBean so it can be passed as one object; toString shows only the bean's
 * extra value, not the whole bean.
 */
package com.cj.sg.lib_player.player.audio.event;

import com.aliyun.player.bean.InfoBean;

public class AudioPlayerInfo {

    public InfoBean infoBean;

    public AudioPlayerInfo(InfoBean bean) {
        infoBean = bean;
    }

    @Override
    public String toString() {
        return "AudioPlayerInfo{" +
            "infoBean=  " + infoBean.getExtraValue() +
            '}';
    }
}
