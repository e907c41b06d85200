/*
 * Shows a centered XPopup dialog with a title, a message, a close icon and a confirm button. Text
 * passed to setTitle and setMsg is kept in fields, so it can be given before the popup is created.
 * initViews copies that text into the views on creation, and later calls update the views
 * directly. Confirm dismisses the popup and then runs the optional listener, while close only
 * dismisses.
 */
package com.cj.sg.opera.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cj.sg.opera.R;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;

public class TitleMsgDialog extends CenterPopupView {

    public TextView titleView;
    public TextView msgView;
    public String msgText = "";
    public String titleText;
    public TextView confirmView;
    public View.OnClickListener clickListener;

    public TitleMsgDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_title_msg;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initViews();
    }

    public final void initViews() {
        titleView = findViewById(R.id.text_view_title);
        msgView = findViewById(R.id.txtMsg);
        findViewById(R.id.image_view_close).setOnClickListener(this::onCloseClick);

        confirmView = findViewById(R.id.txtConfirm);

        // Applies text stored by setMsg or setTitle calls made before onCreate, when the view
        // fields were still null.
        msgView.setText(msgText);
        titleView.setText(titleText);
        confirmView.setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View view) {
        // Dismiss runs before the listener. With a null listener the popup just closes, and
        // otherwise the listener receives the confirm view.
        dismiss();
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    public void setMsg(String msg) {
        this.msgText = msg;
        // Before onCreate the view is still null, so only the field is set and initViews applies
        // it later.
        if (msgView != null) {
            msgView.setText(msg);
        }
    }

    public void setTitle(String title) {
        this.titleText = title;
        if (titleView != null) {
            titleView.setText(title);
        }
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

    public void setListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
