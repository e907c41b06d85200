/*
 * Shows a centered popup from the dialog_removable layout with two actions. A close image
 * dismisses it. A helper text opens a web view through ActivityOpener and leaves the popup open.
 * The Context passed to the constructor is kept so that ActivityOpener can be built from it.
 */
package com.cj.sg.opera.ui.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.cj.sg.opera.R;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;

import app.common.ActivityOpener;

public class RemovableDialog extends CenterPopupView {

    public Context context;

    public RemovableDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    public int getPopupHeight() {
        return 0;
    }

    @Override
    public int getPopupWidth() {
        return 0;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_removable;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.imageClose).setOnClickListener(this::onCloseClicked);
        findViewById(R.id.text_view_helper).setOnClickListener(this::onHelperClicked);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onHelperClicked(View view) {
        // The popup is not dismissed here, so it is still shown after this call returns.
        new ActivityOpener(context).openWebView("");
    }

}
