/*
 * Maps the fragment_mine_welfare layout to a holder of its FrameLayout root and six TextViews
 * found under the text_view_go, text_view_gold, text_view_gold_des, text_view_money,
 * text_view_today_gold and text_view_today_gold_des IDs. inflate builds the tree and hands its
 * root to bind. bind resolves each ID in that order and calls the constructor only when none is
 * missing. A missing view stops the lookup at once and surfaces as a NullPointerException whose
 * message carries that view's resource name.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;

public final class FragmentMineWelfareBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textViewGo;

  @NonNull
  public final TextView textViewGold;

  @NonNull
  public final TextView textViewGoldDes;

  @NonNull
  public final TextView textViewMoney;

  @NonNull
  public final TextView textViewTodayGold;

  @NonNull
  public final TextView textViewTodayGoldDes;

  /**
   * Stores the views exactly as given with no checks; bind is the path that guarantees they are
   * non-null.
   */
  public FragmentMineWelfareBinding(@NonNull FrameLayout rootView, @NonNull TextView textViewGo,
      @NonNull TextView textViewGold, @NonNull TextView textViewGoldDes,
      @NonNull TextView textViewMoney, @NonNull TextView textViewTodayGold,
      @NonNull TextView textViewTodayGoldDes) {
    this.rootView = rootView;
    this.textViewGo = textViewGo;
    this.textViewGold = textViewGold;
    this.textViewGoldDes = textViewGoldDes;
    this.textViewMoney = textViewMoney;
    this.textViewTodayGold = textViewTodayGold;
    this.textViewTodayGoldDes = textViewTodayGoldDes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent provide layout params.
    // Adding the root afterwards means bind gets the same input whether or not the root is
    // attached.
    View root = inflater.inflate(R.layout.fragment_mine_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineWelfareBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for error reporting. With text_view_money and text_view_today_gold both
    // absent, the exception names text_view_money because its check runs first.
    missingId: {
      id = R.id.text_view_go;
      TextView textViewGo = ViewBindings.findChildViewById(rootView, id);
      if (textViewGo == null) {
        break missingId;
      }

      id = R.id.text_view_gold;
      TextView textViewGold = ViewBindings.findChildViewById(rootView, id);
      if (textViewGold == null) {
        break missingId;
      }

      id = R.id.text_view_gold_des;
      TextView textViewGoldDes = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoldDes == null) {
        break missingId;
      }

      id = R.id.text_view_money;
      TextView textViewMoney = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoney == null) {
        break missingId;
      }

      id = R.id.text_view_today_gold;
      TextView textViewTodayGold = ViewBindings.findChildViewById(rootView, id);
      if (textViewTodayGold == null) {
        break missingId;
      }

      id = R.id.text_view_today_gold_des;
      TextView textViewTodayGoldDes = ViewBindings.findChildViewById(rootView, id);
      if (textViewTodayGoldDes == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which must match the layout's top-level element.
      return new FragmentMineWelfareBinding((FrameLayout) rootView, textViewGo, textViewGold,
          textViewGoldDes, textViewMoney, textViewTodayGold, textViewTodayGoldDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
