/*
 * Binds the dialog_timing_setting layout to typed fields: a LinearLayout root, a plain View with
 * id line, a RecyclerView and an SgTextView. inflate builds the tree and passes it to bind. bind
 * looks up the three children and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;

public final class DialogTimingSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed only as View, so bind accepts whatever widget class carries R.id.line.
   */
  @NonNull
  public final View line;

  /**
   * Bound to R.id.list_recycler. No adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final SgTextView txtDismiss;

  public DialogTimingSettingBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull RecyclerView listRecycler, @NonNull SgTextView txtDismiss) {
    this.rootView = rootView;
    this.line = line;
    this.listRecycler = listRecycler;
    this.txtDismiss = txtDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; the root is added to it
    // afterwards, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_timing_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimingSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // Lookups run in the order line, list_recycler, txtDismiss, and this order decides which id
    // the exception reports when more than one is missing.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list_recycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.txtDismiss;
      SgTextView txtDismiss = ViewBindings.findChildViewById(rootView, id);
      if (txtDismiss == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new DialogTimingSettingBinding((LinearLayout) rootView, line, listRecycler,
          txtDismiss);
    }
    // Reachable only through break, with id still holding the lookup that returned null;
    // getResourceName turns that int into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
