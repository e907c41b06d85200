/*
 * Binds the activity_gold_for_money layout, whose root is a RelativeLayout, to ten typed child
 * views. These are two ImageViews, two RelativeLayouts, a NestedScrollView and five SgTextViews.
 * inflate produces the view tree and passes it to bind. bind looks up each child in declaration
 * order and constructs the binding only when all ten are found. The first lookup that returns null
 * ends the search and causes a NullPointerException naming that view's resource id.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;

public final class ActivityGoldForMoneyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView imageMoreGold;

  /**
   * A child RelativeLayout, distinct from root even though it has the same type.
   */
  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutGotList;

  @NonNull
  public final NestedScrollView menuScrollView;

  @NonNull
  public final SgTextView txtGetMoney;

  @NonNull
  public final SgTextView txtGoldNum;

  @NonNull
  public final SgTextView txtMoney;

  @NonNull
  public final SgTextView txtTip1;

  @NonNull
  public final SgTextView txtTip2;

  /**
   * The constructor stores the views exactly as given and checks nothing; bind is the path that
   * guarantees every one is non-null.
   */
  public ActivityGoldForMoneyBinding(@NonNull RelativeLayout root, @NonNull ImageView arrowImage,
      @NonNull ImageView imageMoreGold, @NonNull RelativeLayout layoutBottom,
      @NonNull RelativeLayout layoutGotList, @NonNull NestedScrollView menuScrollView,
      @NonNull SgTextView txtGetMoney, @NonNull SgTextView txtGoldNum, @NonNull SgTextView txtMoney,
      @NonNull SgTextView txtTip1, @NonNull SgTextView txtTip2) {
    this.root = root;
    this.arrowImage = arrowImage;
    this.imageMoreGold = imageMoreGold;
    this.layoutBottom = layoutBottom;
    this.layoutGotList = layoutGotList;
    this.menuScrollView = menuScrollView;
    this.txtGetMoney = txtGetMoney;
    this.txtGoldNum = txtGoldNum;
    this.txtMoney = txtMoney;
    this.txtTip1 = txtTip1;
    this.txtTip2 = txtTip2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGoldForMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldForMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, when present, only provides layout params unless
    // attachToParent asks for addView.
    View root = inflater.inflate(R.layout.activity_gold_for_money, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldForMoneyBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every lookup below shares this block, so the first null skips all later lookups and the
    // constructor call.
    missingId: {
      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.imageMoreGold;
      ImageView imageMoreGold = ViewBindings.findChildViewById(rootView, id);
      if (imageMoreGold == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutGotList;
      RelativeLayout layoutGotList = ViewBindings.findChildViewById(rootView, id);
      if (layoutGotList == null) {
        break missingId;
      }

      // The layout id is menu_scrollView, which differs in form from the field name
      // menuScrollView; both must stay in step with the layout.
      id = R.id.menu_scrollView;
      NestedScrollView menuScrollView = ViewBindings.findChildViewById(rootView, id);
      if (menuScrollView == null) {
        break missingId;
      }

      id = R.id.txtGetMoney;
      SgTextView txtGetMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtGetMoney == null) {
        break missingId;
      }

      // Each SgTextView lookup is checked separately, so the error always names the exact text
      // view that is absent.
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

      id = R.id.txtTip1;
      SgTextView txtTip1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTip1 == null) {
        break missingId;
      }

      id = R.id.txtTip2;
      SgTextView txtTip2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTip2 == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Five of them are SgTextViews
      // and two are ImageViews, so a swapped pair would compile but bind the wrong views.
      return new ActivityGoldForMoneyBinding((RelativeLayout) rootView, arrowImage, imageMoreGold,
          layoutBottom, layoutGotList, menuScrollView, txtGetMoney, txtGoldNum, txtMoney, txtTip1,
          txtTip2);
    }
    // For example, if the first eight lookups succeed and txtTip1 is missing, id equals
    // R.id.txtTip1 and the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
