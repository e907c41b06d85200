/*
 * Binds SgUINormalPopup's self type to SgUIPopup so chained calls return this class; show only
 * forwards to the parent.
 */
package com.cj.commlib.ui.widget.popup;

import android.content.Context;
import android.view.View;

/**
 * 显示在指定控件的popup
 */

public class SgUIPopup extends SgUINormalPopup<SgUIPopup> {

    public SgUIPopup(Context context, int widthSpec, int heightSpec) {
        super(context, widthSpec, heightSpec);
    }

    @Override
    public SgUIPopup show(View v) {
        return super.show(v);
    }

}
