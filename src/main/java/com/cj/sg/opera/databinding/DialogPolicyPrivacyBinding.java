/*
 * Binds the dialog_policy_privacy layout to a confirm SgButton, an exit SgTextView and two plain
 * TextViews for policy and privacy. bind looks up btnConfirm, exitApp, txtPolicy and txtPrivacy in
 * that order. If any is absent, it throws with that id's resource name. Otherwise it wraps the
 * LinearLayout root and the four views.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.commlib.ui.widget.sg.SgButton;
import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;

public final class DialogPolicyPrivacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as SgButton, so the lookup casts to that class and a view of any other class under
   * btnConfirm does not bind.
   */
  @NonNull
  public final SgButton btnConfirm;

  @NonNull
  public final SgTextView exitApp;

  @NonNull
  public final TextView txtPolicy;

  @NonNull
  public final TextView txtPrivacy;

  public DialogPolicyPrivacyBinding(@NonNull LinearLayout rootView, @NonNull SgButton btnConfirm,
      @NonNull SgTextView exitApp, @NonNull TextView txtPolicy, @NonNull TextView txtPrivacy) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.exitApp = exitApp;
    this.txtPolicy = txtPolicy;
    this.txtPrivacy = txtPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPolicyPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPolicyPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params for that parent, even
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_policy_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPolicyPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup result is checked before the next one starts, so only the first missing view is
    // reported even when several are absent.
    missingId: {
      id = R.id.btnConfirm;
      SgButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.exitApp;
      SgTextView exitApp = ViewBindings.findChildViewById(rootView, id);
      if (exitApp == null) {
        break missingId;
      }

      id = R.id.txtPolicy;
      TextView txtPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicy == null) {
        break missingId;
      }

      id = R.id.txtPrivacy;
      TextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacy == null) {
        break missingId;
      }

      return new DialogPolicyPrivacyBinding((LinearLayout) rootView, btnConfirm, exitApp,
          txtPolicy, txtPrivacy);
    }
    // Reached only by a break. The NullPointerException signals a required view that resolved to
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
