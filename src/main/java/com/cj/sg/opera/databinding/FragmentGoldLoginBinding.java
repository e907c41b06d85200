/*
 * Binds the fragment_gold_login layout: a LinearLayout root holding an ImageView and four
 * SgTextView labels. Both inflate overloads inflate the tree and pass its root to bind. bind looks
 * up five child IDs in order, from imageGold to txtMoney, and throws a NullPointerException naming
 * the first one not found. layoutContainer is filled from the root itself, so rootView and
 * layoutContainer name one object.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;

public final class FragmentGoldLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageGold;

  /**
   * Always the same LinearLayout as rootView, since bind fills both from the one root view.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final SgTextView txtGoldForMoney;

  @NonNull
  public final SgTextView txtGoldList;

  @NonNull
  public final SgTextView txtGoldNum;

  @NonNull
  public final SgTextView txtMoney;

  public FragmentGoldLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageGold,
      @NonNull LinearLayout layoutContainer, @NonNull SgTextView txtGoldForMoney,
      @NonNull SgTextView txtGoldList, @NonNull SgTextView txtGoldNum,
      @NonNull SgTextView txtMoney) {
    this.rootView = rootView;
    this.imageGold = imageGold;
    this.layoutContainer = layoutContainer;
    this.txtGoldForMoney = txtGoldForMoney;
    this.txtGoldList = txtGoldList;
    this.txtGoldNum = txtGoldNum;
    this.txtMoney = txtMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached separately, so the root given to bind is the layout's own
    // LinearLayout, not the parent.
    View root = inflater.inflate(R.layout.fragment_gold_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.imageGold;
      ImageView imageGold = ViewBindings.findChildViewById(rootView, id);
      if (imageGold == null) {
        break missingId;
      }

      // Set from the root by cast. Unlike the other views it is never looked up, so it cannot be
      // the cause of the missing-view exception.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      id = R.id.txtGoldForMoney;
      SgTextView txtGoldForMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldForMoney == null) {
        break missingId;
      }

      id = R.id.txtGoldList;
      SgTextView txtGoldList = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldList == null) {
        break missingId;
      }

      // Lookups stop at the first failure. If txtGoldNum and txtMoney are both absent, the message
      // names txtGoldNum, and txtMoney is never checked.
      id = R.id.txtGoldNum;
      SgTextView txtGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldNum == null) {
        break missingId;
      }

      id = R.id.txtMoney;
      SgTextView txtMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtMoney == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root is passed twice, once as rootView
      // and once as layoutContainer.
      return new FragmentGoldLoginBinding((LinearLayout) rootView, imageGold, layoutContainer,
          txtGoldForMoney, txtGoldList, txtGoldNum, txtMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
