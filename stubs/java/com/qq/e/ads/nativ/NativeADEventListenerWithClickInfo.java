package com.qq.e.ads.nativ;

import android.view.View;

/** Stand-in for the GDT SDK interface com.qq.e.ads.nativ.NativeADEventListenerWithClickInfo: the event listener that is also told which view was clicked. */
public interface NativeADEventListenerWithClickInfo extends NativeADEventListener {
    void onADClicked(View clickedView);

    @Override
    default void onADClicked() {
    }
}
