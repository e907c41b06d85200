/*
 * Wraps the item_recycler_more_tag layout, a LinearLayout root holding one SgTextView found by the
 * tabTxt id. The inflate overloads build the tree and pass its root to bind. bind checks for that
 * single child and either returns the binding or throws, naming the missing id.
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

public final class ItemRecyclerMoreTagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SgTextView tabTxt;

  public ItemRecyclerMoreTagBinding(@NonNull LinearLayout rootView, @NonNull SgTextView tabTxt) {
    this.rootView = rootView;
    this.tabTxt = tabTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerMoreTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerMoreTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added to parent below only when
    // it is true, after inflation has finished.
    View root = inflater.inflate(R.layout.item_recycler_more_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerMoreTagBinding bind(@NonNull View rootView) {
    // Looks up the child; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tabTxt;
      SgTextView tabTxt = ViewBindings.findChildViewById(rootView, id);
      if (tabTxt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after the child check, so getRoot can return that
      // type.
      return new ItemRecyclerMoreTagBinding((LinearLayout) rootView, tabTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
