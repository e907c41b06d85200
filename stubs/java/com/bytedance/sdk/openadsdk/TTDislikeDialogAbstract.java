package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;

/** Stand-in for the CSJ/Pangle SDK base com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract of an app's own dislike dialog. */
public abstract class TTDislikeDialogAbstract extends Dialog {
    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }
}
