/*
 * Holds typed references to the views of the item_recycler_gold_task layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind resolves six children by id and passes them, with the root, to the constructor.
 * Callers may also call bind directly on a root they already have. Every field is final and
 * non-null, and bind throws rather than return a partial binding.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;

public final class ItemRecyclerGoldTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * When built by bind, this is the same object as rootView, cast once before the child lookups,
   * not a separate child view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final View lineView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Filled from the tabTxt id, so the field name and the id differ.
   */
  @NonNull
  public final SgTextView tabText;

  @NonNull
  public final SgTextView txtGoldNum;

  @NonNull
  public final SgTextView txtTaskName;

  @NonNull
  public final SgTextView txtTip;

  public ItemRecyclerGoldTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull View lineView, @NonNull ProgressBar progressBar,
      @NonNull SgTextView tabText, @NonNull SgTextView txtGoldNum,
      @NonNull SgTextView txtTaskName, @NonNull SgTextView txtTip) {
    this.rootView = rootView;
    this.layout = layout;
    this.lineView = lineView;
    this.progressBar = progressBar;
    this.tabText = tabText;
    this.txtGoldNum = txtGoldNum;
    this.txtTaskName = txtTaskName;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerGoldTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerGoldTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from the root's layout
    // attributes. Attaching is left to the next step, so it happens only on request.
    View root = inflater.inflate(R.layout.item_recycler_gold_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerGoldTaskBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException instead of the missing-view message.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabTxt;
      SgTextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      id = R.id.txtGoldNum;
      SgTextView txtGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldNum == null) {
        break missingId;
      }

      id = R.id.txtTaskName;
      SgTextView txtTaskName = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskName == null) {
        break missingId;
      }

      id = R.id.txtTip;
      SgTextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      return new ItemRecyclerGoldTaskBinding((ConstraintLayout) rootView, layout, lineView,
          progressBar, tabText, txtGoldNum, txtTaskName, txtTip);
    }
    // id still holds the last id tried, so the message names the first missing view. For example,
    // if txtTip alone is absent, id equals R.id.txtTip here and the name ends in id/txtTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
