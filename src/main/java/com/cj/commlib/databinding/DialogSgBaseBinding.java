/*
 * Wraps the dialog_sg_base layout: a LinearLayout root holding a content LinearLayout and two
 * ViewStubs, one for a title and one for an operator area. bind looks up the three children in a
 * fixed order and stops at the first one that is absent, so the exception names only that one. The
 * stubs are returned uninflated, and inflating them is left to callers.
 */
package com.cj.commlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.commlib.R;

public final class DialogSgBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogLayoutContent;

  /**
   * Typed as ViewStub, so this field keeps pointing at the stub object even after a caller
   * inflates it.
   */
  @NonNull
  public final ViewStub operatorStub;

  @NonNull
  public final ViewStub titleStub;

  public DialogSgBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLayoutContent, @NonNull ViewStub operatorStub,
      @NonNull ViewStub titleStub) {
    this.rootView = rootView;
    this.dialogLayoutContent = dialogLayoutContent;
    this.operatorStub = operatorStub;
    this.titleStub = titleStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSgBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSgBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_sg_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSgBaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.dialog_layout_content;
      LinearLayout dialogLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayoutContent == null) {
        break missingId;
      }

      // Example: if dialog_layout_content is found but vs_dialog_operator is not, id now holds
      // vs_dialog_operator and the message names it; vs_dialog_title is never checked.
      id = R.id.vs_dialog_operator;
      ViewStub operatorStub = ViewBindings.findChildViewById(rootView, id);
      if (operatorStub == null) {
        break missingId;
      }

      id = R.id.vs_dialog_title;
      ViewStub titleStub = ViewBindings.findChildViewById(rootView, id);
      if (titleStub == null) {
        break missingId;
      }

      return new DialogSgBaseBinding((LinearLayout) rootView, dialogLayoutContent, operatorStub,
          titleStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
