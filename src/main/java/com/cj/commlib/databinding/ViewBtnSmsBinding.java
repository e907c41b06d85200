/*
 * Wraps the view_btn_sms layout: a LinearLayout root with a layoutSms LinearLayout and a
 * txtSendSms view of the library's SgTextView type. bind finds layoutSms, then txtSendSms, and
 * throws on the first one that is absent, naming its id.
 */
package com.cj.commlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.commlib.R;
import com.cj.commlib.ui.widget.sg.SgTextView;

public final class ViewBtnSmsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSms;

  /**
   * Typed as SgTextView, so the view at id txtSendSms must be an SgTextView, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final SgTextView txtSendSms;

  public ViewBtnSmsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutSms,
      @NonNull SgTextView txtSendSms) {
    this.rootView = rootView;
    this.layoutSms = layoutSms;
    this.txtSendSms = txtSendSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBtnSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBtnSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Pass a non-null parent when attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.view_btn_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBtnSmsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.layoutSms;
      LinearLayout layoutSms = ViewBindings.findChildViewById(rootView, id);
      if (layoutSms == null) {
        break missingId;
      }

      // Checked only after layoutSms is found, so a layout lacking both views reports layoutSms.
      id = R.id.txtSendSms;
      SgTextView txtSendSms = ViewBindings.findChildViewById(rootView, id);
      if (txtSendSms == null) {
        break missingId;
      }

      return new ViewBtnSmsBinding((LinearLayout) rootView, layoutSms, txtSendSms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
