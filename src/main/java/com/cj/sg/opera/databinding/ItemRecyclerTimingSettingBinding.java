/*
 * Holds the two children of the item_recycler_timing_setting layout, a divider view and an
 * SgTextView, together with its LinearLayout root. The inflate overloads build the tree and hand
 * it to bind. bind requires both children and otherwise throws with the missing id's resource
 * name, so callers can use the fields without null checks.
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

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;

public final class ItemRecyclerTimingSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from the id line, not from an id named after the field.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final SgTextView txtTiming;

  public ItemRecyclerTimingSettingBinding(@NonNull LinearLayout rootView,
      @NonNull View lineView, @NonNull SgTextView txtTiming) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.txtTiming = txtTiming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerTimingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerTimingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_timing_setting, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and appends the root at the end of parent's
      // children after inflation has produced it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerTimingSettingBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.txtTiming;
      SgTextView txtTiming = ViewBindings.findChildViewById(rootView, id);
      if (txtTiming == null) {
        break missingId;
      }

      return new ItemRecyclerTimingSettingBinding((LinearLayout) rootView, lineView, txtTiming);
    }
    // If line is absent, txtTiming is not looked up and id stays R.id.line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
