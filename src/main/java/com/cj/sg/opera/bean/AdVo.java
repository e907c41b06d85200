/*
 * Holds one banner page as either a content element or a feed ad, told apart only by voType. A
 * voType of 1 means an ad; any other value, including the default 0, means an element.
 */
package com.cj.sg.opera.bean;

import ad.AdBaseObject;

/**
 * One page of the home top banner: either a page element (t) or, with voType 1, a feed ad
 * (adObject) shown between the elements.
 */
public class AdVo<T> {
    public T t;
    public AdBaseObject adObject;
    public int voType;

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    public AdBaseObject getAdObject() {
        return adObject;
    }

    public void setAdObject(AdBaseObject adObject) {
        this.adObject = adObject;
    }

    public int getVoType() {
        return voType;
    }

    public void setVoType(int voType) {
        this.voType = voType;
    }

    public boolean isAd() {
        return voType == 1;
    }
}
