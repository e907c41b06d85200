/*
 * Centered confirm dialog that shows a message with cancel and confirm buttons. The message can be
 * set before or after the views exist. Confirm closes the dialog and then runs the caller's
 * optional listener.
 */
package com.cj.sg.opera.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cj.sg.opera.R;
import com.lxj.xpopup.core.CenterPopupView;

import com.lxj.xpopup.animator.PopupAnimator;

public class MsgDialog extends CenterPopupView {

    /**
     * Defaults to an empty string so initViews has text to show when setMsg was never called.
     */
    public String msg = "";

    /**
     * Stores the text for initViews. Once onCreate has bound the views, it also updates the shown
     * text at once.
     */
    public void setMsg(String msg) {
        this.msg = msg;
        if (msgText!=null)
            msgText.setText(msg);
    }

    public TextView msgText;
    public TextView cancelText;
    public TextView confirmText;
    public View.OnClickListener clickListener;

    public void setListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public MsgDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_msg;
    }

    public final void initViews(){
        msgText = findViewById(R.id.txtMsg);
        cancelText = findViewById(R.id.txtCancel);
        confirmText = findViewById(R.id.txtConfirm);
        msgText.setText(msg);

        cancelText.setOnClickListener(this::onCancelClick);
        confirmText.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initViews();
    }

    /**
     * Cancel only closes the dialog; the caller's listener is not called.
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // The caller's listener is optional and runs after dismiss(). It receives the confirm view as
        // its argument.
        dismiss();
        if (clickListener!=null)
            clickListener.onClick(view);
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    public int getMaxHeight() {
        return super.getMaxHeight();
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
