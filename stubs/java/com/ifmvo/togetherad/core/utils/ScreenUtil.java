package com.ifmvo.togetherad.core.utils;

import android.content.Context;

/** Stand-in for the TogetherAd Kotlin object com.ifmvo.togetherad.core.utils.ScreenUtil. */
public class ScreenUtil {
    public static final ScreenUtil INSTANCE = new ScreenUtil();

    private ScreenUtil() {
    }

    public int getDisplayMetricsWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getDisplayMetricsHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
