/*
 * Caps the list's height by always measuring it with an AT_MOST spec, so ListView adds up its
 * rows' heights up to the cap.
 */
package com.cj.commlib.ui.widget;

import android.content.Context;
import android.widget.ListView;

/**
 * A ListView as tall as its rows, up to maxHeight pixels (WRAP_CONTENT or less: no limit), so a
 * short list in a popup does not fill the screen.
 */
public class SgUIWrapContentListView extends ListView {
    public int maxHeight;

    public SgUIWrapContentListView(Context context, int maxHeight) {
        super(context);
        this.maxHeight = maxHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits in MeasureSpec's 30-bit size field, so the AT_MOST mode bits
        // are not overwritten.
        int limit = maxHeight > 0 ? maxHeight : Integer.MAX_VALUE >> 2;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST));
    }
}
