/*
 * Binds the item_recycler_gold_for_money layout to typed fields for two TextViews, a background
 * LinearLayout and an SgTextView. The root is a RelativeLayout, so getRoot and the cast in bind
 * use that type. inflate builds the tree and calls bind. bind resolves the four children by id and
 * throws naming the first missing one.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;

public final class ItemRecyclerGoldForMoneyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as TextView although found under R.id.imageNewUser; the layout view with that id must be
   * a TextView or a subclass.
   */
  @NonNull
  public final TextView imageNewUser;

  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final SgTextView needGoldText;

  public ItemRecyclerGoldForMoneyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView imageNewUser, @NonNull LinearLayout layoutBg, @NonNull TextView moneyText,
      @NonNull SgTextView needGoldText) {
    this.rootView = rootView;
    this.imageNewUser = imageNewUser;
    this.layoutBg = layoutBg;
    this.moneyText = moneyText;
    this.needGoldText = needGoldText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerGoldForMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerGoldForMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root; attaching to parent is optional
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recycler_gold_for_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerGoldForMoneyBinding bind(@NonNull View rootView) {
    int id;
    // Order is imageNewUser, layoutBg, txtMoney, txtNeedGold; for example, with layoutBg and
    // txtMoney both absent, the message names layoutBg.
    missingId: {
      id = R.id.imageNewUser;
      TextView imageNewUser = ViewBindings.findChildViewById(rootView, id);
      if (imageNewUser == null) {
        break missingId;
      }

      id = R.id.layoutBg;
      LinearLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.txtMoney;
      TextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.txtNeedGold;
      SgTextView needGoldText = ViewBindings.findChildViewById(rootView, id);
      if (needGoldText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ItemRecyclerGoldForMoneyBinding((RelativeLayout) rootView, imageNewUser, layoutBg,
          moneyText, needGoldText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
