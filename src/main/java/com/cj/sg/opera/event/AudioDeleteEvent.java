/*
 * Carries one ResVo in a public, mutable field set at construction.
 */
package com.cj.sg.opera.event;

import com.cj.sg.opera.protocal.bean.model.ResVo;

public class AudioDeleteEvent {
    public ResVo resVo;
    public AudioDeleteEvent(ResVo resVo) {
        this.resVo = resVo;
    }
}
