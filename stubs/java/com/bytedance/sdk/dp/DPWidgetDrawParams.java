package com.bytedance.sdk.dp;

import android.view.View;

/** Stand-in for the Pangle content (DP) SDK settings com.bytedance.sdk.dp.DPWidgetDrawParams of a draw (vertical video) page. */
public class DPWidgetDrawParams {
    public int adOffset;
    public boolean hideClose;
    public View.OnClickListener closeListener;
    public IDPDrawListener listener;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams adOffset(int offset) {
        this.adOffset = offset;
        return this;
    }

    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener closeListener) {
        this.hideClose = hide;
        this.closeListener = closeListener;
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        this.listener = listener;
        return this;
    }
}
