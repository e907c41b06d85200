/*
 * Gives typed access to the activity_gold_bind_ali layout: its LinearLayout root, two SgEditView
 * inputs and one SgTextView. inflate builds the tree without attaching it and adds it to the given
 * parent only on request. It then delegates to bind, which resolves the three children by id in
 * order and stops at the first one not found. On success every field is non-null; on failure a
 * NullPointerException names the missing resource.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.commlib.ui.widget.sg.SgEditView;
import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;

public final class ActivityGoldBindAliBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SgEditView editAliAccount;

  @NonNull
  public final SgEditView editAliName;

  @NonNull
  public final SgTextView txtBind;

  public ActivityGoldBindAliBinding(@NonNull LinearLayout root,
      @NonNull SgEditView editAliAccount, @NonNull SgEditView editAliName,
      @NonNull SgTextView txtBind) {
    this.root = root;
    this.editAliAccount = editAliAccount;
    this.editAliName = editAliName;
    this.txtBind = txtBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGoldBindAliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldBindAliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then calling addView, keeps the parent-derived layout
    // params while leaving attachment to the flag.
    View root = inflater.inflate(R.layout.activity_gold_bind_ali, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldBindAliBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null from any lookup jumps past the return to the code that reports the missing id.
    missingId: {
      id = R.id.editAliAccount;
      SgEditView editAliAccount = ViewBindings.findChildViewById(rootView, id);
      if (editAliAccount == null) {
        break missingId;
      }

      id = R.id.editAliName;
      SgEditView editAliName = ViewBindings.findChildViewById(rootView, id);
      if (editAliName == null) {
        break missingId;
      }

      id = R.id.txtBind;
      // findChildViewById returns its view through a generic type, so a view of another class
      // under this id fails with ClassCastException at this assignment.
      SgTextView txtBind = ViewBindings.findChildViewById(rootView, id);
      if (txtBind == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type fails here.
      return new ActivityGoldBindAliBinding((LinearLayout) rootView, editAliAccount, editAliName,
          txtBind);
    }
    // For example, if editAliAccount is found but editAliName is missing, id is R.id.editAliName
    // and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
