/*
 * An AppCompatDialog that takes its theme from the caller and adds nothing else.
 */
package com.cj.commlib.ui.widget.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Base dialog of the app's dialog builders.
 */
public class SgBaseDialog extends AppCompatDialog {

    public SgBaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
