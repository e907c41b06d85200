/*
 * Shows a centered XPopup dialog from the version-update layout, with close, later and now image
 * buttons. The views are looked up and given their click handlers in onCreate, after
 * super.onCreate. Each of the three handlers is a separate method that only calls dismiss. So far
 * the buttons behave alike, but one can be given its own behavior without changing the other two.
 */
package com.cj.sg.opera.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.cj.sg.opera.R;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;

public class VersionUpdateDialog extends CenterPopupView {
    public Context context;
    public ImageView closeView;
    public ImageView laterView;
    public ImageView nowView;

    public VersionUpdateDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_version_update;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        closeView = findViewById(R.id.imageClose);
        closeView.setOnClickListener(this::onCloseClick);

        laterView = findViewById(R.id.imageLater);
        laterView.setOnClickListener(this::onLaterClick);

        nowView = findViewById(R.id.imageNow);
        nowView.setOnClickListener(this::onNowClick);

    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onLaterClick(View view) {
        dismiss();
    }

    private void onNowClick(View view) {
        dismiss();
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
    public int getPopupWidth() {
        return 0;
    }

    @Override
    public int getPopupHeight() {
        return 0;
    }
}
