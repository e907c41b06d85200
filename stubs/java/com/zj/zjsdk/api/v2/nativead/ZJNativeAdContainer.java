package com.zj.zjsdk.api.v2.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the ZJ SDK view com.zj.zjsdk.api.v2.nativead.ZJNativeAdContainer: the frame a self-render ad is registered with. */
public class ZJNativeAdContainer extends FrameLayout {
    public ZJNativeAdContainer(Context context) {
        super(context);
    }

    public ZJNativeAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
