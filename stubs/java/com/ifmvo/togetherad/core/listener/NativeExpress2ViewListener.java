package com.ifmvo.togetherad.core.listener;

/** Stand-in for the TogetherAd interface com.ifmvo.togetherad.core.listener.NativeExpress2ViewListener. */
public interface NativeExpress2ViewListener {
    void onAdExposed(String provider);

    void onAdClicked(String provider);

    void onAdClose(String provider);

    void onAdRenderSuccess(String provider);

    void onAdRenderFailed(String provider);
}
