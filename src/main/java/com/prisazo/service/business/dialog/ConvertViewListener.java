/*
 * Single-method callback that receives both the dialog's view holder and the dialog itself, so the
 * implementer can reach the views and the dialog.
 */
package com.prisazo.service.business.dialog;

import com.cj.commlib.ui.widget.dialog.fd.BaseFragmentDialog;
import com.cj.commlib.ui.widget.dialog.fd.DialogViewHolder;

/**
 * Binds the inflated view of an ActiveDialogFragment; the caller gives it with setListener.
 */
public interface ConvertViewListener {
    void convertView(DialogViewHolder holder, BaseFragmentDialog dialogFragment);
}
