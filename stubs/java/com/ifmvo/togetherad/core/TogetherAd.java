package com.ifmvo.togetherad.core;

import com.ifmvo.togetherad.core.listener.AllAdListener;

import java.util.Map;

/**
 * Stand-in for the TogetherAd Kotlin object com.ifmvo.togetherad.core.TogetherAd: the global
 * settings, plus the listener told about every request of every helper.
 */
public class TogetherAd {
    public static final TogetherAd INSTANCE = new TogetherAd();
    private Map<String, Integer> publicProviderRatio;
    private boolean printLogEnable;
    private boolean failedSwitchEnable;
    private AllAdListener allAdListener;
    private DispatchType dispatchType = DispatchType.Priority;

    private TogetherAd() {
    }

    /**
     * Stored but never read in this stub, so the ratio never affects which provider serves; every
     * helper uses "csj".
     */
    public void setPublicProviderRatio(Map<String, Integer> ratio) {
        this.publicProviderRatio = ratio;
    }

    public void setPrintLogEnable(boolean enable) {
        this.printLogEnable = enable;
    }

    public void setFailedSwitchEnable(boolean enable) {
        this.failedSwitchEnable = enable;
    }

    public void setAllAdListener(AllAdListener listener) {
        this.allAdListener = listener;
    }

    public AllAdListener getAllAdListener() {
        return allAdListener;
    }

    public void setDispatchType(DispatchType type) {
        this.dispatchType = type;
    }
}
