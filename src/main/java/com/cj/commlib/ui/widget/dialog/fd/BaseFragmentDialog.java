/*
 * Ties a subclass's layout to the DialogFragment lifecycle. onCreateDialog builds a dialog with no
 * title and a back-key filter. onCreateView inflates getLayoutId() and lets the subclass bind it
 * before returning it. onStart then adjusts the window. showBottom is read only in onStart, so
 * setShowBottom must be called before the dialog is shown for that showing to use it.
 */
package com.cj.commlib.ui.widget.dialog.fd;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialog fragments: the view is getLayoutId() inflated, handed to convertView in
 * a DialogViewHolder. With setShowBottom(true) the dialog sits at the bottom, full width.
 */
public abstract class BaseFragmentDialog extends DialogFragment {

    private boolean showBottom;

    public abstract int getLayoutId();

    public abstract void convertView(DialogViewHolder holder, BaseFragmentDialog dialog);

    public void setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
    }

    /** Whether the back key closes the dialog. */
    public boolean canDismissOnBackPressed() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because DialogFragment puts the returned view into the
        // dialog itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding happens here, before the view is returned, so convertView sees a view not yet in
        // the dialog's window.
        convertView(DialogViewHolder.create(view), this);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Title removal has to be requested before content is set, which happens later in the
        // fragment lifecycle.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Returning true consumes the key. So the back key is swallowed only when
        // canDismissOnBackPressed() is false, and every other key passes on.
        dialog.setOnKeyListener((d, keyCode, event) ->
                keyCode == KeyEvent.KEYCODE_BACK && !canDismissOnBackPressed());
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Applied on each onStart once the dialog's window exists. Only gravity and width change;
        // the height keeps its window value.
        if (showBottom && dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }
}
