/*
 * Exposes the views of the item_recycler_msg layout through final fields: a RelativeLayout root, a
 * divider view and three SgTextView fields for description, name and time. Both inflate overloads
 * end in bind, which finds the four children by id in a fixed order. It builds the binding only
 * when every lookup returns a view. Otherwise it throws a NullPointerException carrying the
 * resource name of the first id not found.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;

public final class ItemRecyclerMsgBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Populated from the id line rather than from an id matching the field name.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final SgTextView txtDesc;

  @NonNull
  public final SgTextView txtName;

  @NonNull
  public final SgTextView txtTime;

  public ItemRecyclerMsgBinding(@NonNull RelativeLayout rootView, @NonNull View lineView,
      @NonNull SgTextView txtDesc, @NonNull SgTextView txtName, @NonNull SgTextView txtTime) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.txtDesc = txtDesc;
    this.txtName = txtName;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Adding to it happens below, so a
    // caller that adds the view itself can pass false without the root being added twice.
    View root = inflater.inflate(R.layout.item_recycler_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerMsgBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      SgTextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtName;
      SgTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtTime;
      SgTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      return new ItemRecyclerMsgBinding((RelativeLayout) rootView, lineView, txtDesc, txtName,
          txtTime);
    }
    // For example, with line and txtDesc present but txtName absent, the break leaves id at
    // R.id.txtName and txtTime is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
