/*
 * Binds the item_recycler_hand_pick layout, whose root is a LinearLayout, to typed fields for its
 * background RelativeLayout and its SgTextView. The inflate overloads create the tree and delegate
 * to bind. bind looks both children up by id and fails with a named exception if either is absent,
 * so a built binding never holds a null view.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;

public final class ItemRecyclerHandPickBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutBg;

  @NonNull
  public final SgTextView tabTxt;

  public ItemRecyclerHandPickBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutBg, @NonNull SgTextView tabTxt) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.tabTxt = tabTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerHandPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerHandPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given but attach false, the inflater still builds the root's layout params
    // from that parent. Attachment is left to the check below.
    View root = inflater.inflate(R.layout.item_recycler_hand_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerHandPickBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.layoutBg;
      RelativeLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.tabTxt;
      SgTextView tabTxt = ViewBindings.findChildViewById(rootView, id);
      if (tabTxt == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new ItemRecyclerHandPickBinding((LinearLayout) rootView, layoutBg, tabTxt);
    }
    // Reached only by a break. id names the child that was missing, for example R.id.tabTxt when
    // layoutBg was found but tabTxt was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
