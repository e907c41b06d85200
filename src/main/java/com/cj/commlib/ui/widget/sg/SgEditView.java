/*
 * An AppCompatEditText with the three standard view constructors, so layouts can inflate it. It
 * adds no behaviour of its own.
 */
package com.cj.commlib.ui.widget.sg;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text input of the app's layouts.
 */
public class SgEditView extends AppCompatEditText {

    public SgEditView(Context context) {
        super(context);
    }

    public SgEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SgEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
