/*
 * Dialog fragment whose layout and view setup come from outside: the chained setLayoutId and
 * setListener calls store a layout resource and a ConvertViewListener, getLayoutId hands the
 * stored id to the base dialog, and convertView delegates binding to the listener. Only layoutId
 * is saved and restored across recreation; the listener is not, so after recreation convertView
 * does nothing until a listener is set again.
 */
package com.prisazo.service.business.dialog;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.cj.commlib.ui.widget.dialog.fd.BaseFragmentDialog;
import com.cj.commlib.ui.widget.dialog.fd.DialogViewHolder;

public class ActiveDialogFragment extends BaseFragmentDialog {

    public ConvertViewListener listener;
    public int layoutId;

    @Override
    public void convertView(DialogViewHolder holder, BaseFragmentDialog dialogFragment) {

        if (listener != null) listener.convertView(holder, dialogFragment);
    }

    public static ActiveDialogFragment newInstance() {
        ActiveDialogFragment fragment = new ActiveDialogFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Using the current field as the default keeps it when the key is absent.
            layoutId = savedInstanceState.getInt("layoutId", layoutId);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("layoutId", layoutId);
    }

    public ActiveDialogFragment setListener(ConvertViewListener listener) {
        this.listener = listener;
        return this;
    }

    public ActiveDialogFragment setLayoutId(@LayoutRes int id) {
        this.layoutId = id;
        return this;
    }

}
