/*
 * Carries one ResVo in a public, mutable field assigned by the constructor.
 */
package com.cj.sg.opera.event;

import com.cj.sg.opera.protocal.bean.model.ResVo;

public class AudioSaveEvent {

    public ResVo resVo;

    public AudioSaveEvent(ResVo resVo) {
        this.resVo = resVo;
    }
}
