/*
 * Holds typed references into the fragment_for_money_list layout: a LinearLayout root, a
 * RecyclerView and an SgTextView title. inflate creates the views and passes the root to bind.
 * bind resolves the two children by ID, recycler first, and returns a holder only when both exist.
 * Otherwise it throws with the resource name of the view it could not find.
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

public final class FragmentForMoneyListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView listItemRecycler;

  /**
   * Filled from the view with ID txtTitle, not from an ID matching the field name, so searches for
   * this view in the layout must use txtTitle.
   */
  @NonNull
  public final SgTextView titleText;

  public FragmentForMoneyListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listItemRecycler, @NonNull SgTextView titleText) {
    this.rootView = rootView;
    this.listItemRecycler = listItemRecycler;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForMoneyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForMoneyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_for_money_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForMoneyListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // Lookups run in this order, so when both views are absent the exception reports
      // list_item_recycler, the first one checked.
      id = R.id.list_item_recycler;
      RecyclerView listItemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listItemRecycler == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      SgTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both children are found. A root of another type
      // therefore fails with ClassCastException rather than with the missing-view message.
      return new FragmentForMoneyListBinding((LinearLayout) rootView, listItemRecycler, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
