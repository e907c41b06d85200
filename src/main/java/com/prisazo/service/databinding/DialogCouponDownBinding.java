/*
 * Typed view holder for the dialog_coupon_down layout. Both inflate overloads create the view tree
 * and pass it to bind. bind looks up fourteen child views by id and either returns a binding that
 * holds them with the root or throws if one is absent. Callers reach the child views through the
 * public final fields and the root through getRoot.
 */
package com.prisazo.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisazo.service.R;

public final class DialogCouponDownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final ImageView couponDownImage;

  @NonNull
  public final ConstraintLayout couponDownLayout;

  @NonNull
  public final LinearLayout fqyhLayout;

  @NonNull
  public final LinearLayout lijianLayout;

  @NonNull
  public final LinearLayout operLayout;

  @NonNull
  public final TextView overPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView timeCouponDownImage;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView fqyhText;

  @NonNull
  public final TextView ljsyText;

  @NonNull
  public final TextView ljsyShouyeText;

  /**
   * Stores the given views without checking them; going through bind is what ensures that none of
   * them is null.
   */
  public DialogCouponDownBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView countdown, @NonNull ImageView couponDownImage,
      @NonNull ConstraintLayout couponDownLayout, @NonNull LinearLayout fqyhLayout,
      @NonNull LinearLayout lijianLayout, @NonNull LinearLayout operLayout,
      @NonNull TextView overPrice, @NonNull TextView price, @NonNull ImageView timeCouponDownImage,
      @NonNull LinearLayout titleLayout, @NonNull TextView fqyhText, @NonNull TextView ljsyText,
      @NonNull TextView ljsyShouyeText) {
    this.rootView = rootView;
    this.close = close;
    this.countdown = countdown;
    this.couponDownImage = couponDownImage;
    this.couponDownLayout = couponDownLayout;
    this.fqyhLayout = fqyhLayout;
    this.lijianLayout = lijianLayout;
    this.operLayout = operLayout;
    this.overPrice = overPrice;
    this.price = price;
    this.timeCouponDownImage = timeCouponDownImage;
    this.titleLayout = titleLayout;
    this.fqyhText = fqyhText;
    this.ljsyText = ljsyText;
    this.ljsyShouyeText = ljsyShouyeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attachToParent is true. The parent still
    // supplies layout params, and the addView below does the attaching. Passing true with a null
    // parent throws a NullPointerException at that addView.
    View root = inflater.inflate(R.layout.dialog_coupon_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponDownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before it searches, so when a view is missing the break leaves id
    // holding that view's id for the error message below. Lookups run in a fixed order, and the
    // first absent view ends the search.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Field names do not always match the ids: the countdown field is bound from R.id.daojishi,
      // so renaming an id in the layout means changing the constant used here.
      id = R.id.daojishi;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.iv_coupon_down;
      ImageView couponDownImage = ViewBindings.findChildViewById(rootView, id);
      if (couponDownImage == null) {
        break missingId;
      }

      id = R.id.ll_coupon_down;
      ConstraintLayout couponDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponDownLayout == null) {
        break missingId;
      }

      id = R.id.ll_fqyh;
      LinearLayout fqyhLayout = ViewBindings.findChildViewById(rootView, id);
      if (fqyhLayout == null) {
        break missingId;
      }

      id = R.id.ll_lijian;
      LinearLayout lijianLayout = ViewBindings.findChildViewById(rootView, id);
      if (lijianLayout == null) {
        break missingId;
      }

      id = R.id.oper;
      LinearLayout operLayout = ViewBindings.findChildViewById(rootView, id);
      if (operLayout == null) {
        break missingId;
      }

      id = R.id.overprice;
      TextView overPrice = ViewBindings.findChildViewById(rootView, id);
      if (overPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.time_coupon_down;
      ImageView timeCouponDownImage = ViewBindings.findChildViewById(rootView, id);
      if (timeCouponDownImage == null) {
        break missingId;
      }

      id = R.id.title_ll_coupon_down;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_fqyh;
      TextView fqyhText = ViewBindings.findChildViewById(rootView, id);
      if (fqyhText == null) {
        break missingId;
      }

      id = R.id.tv_ljsy;
      TextView ljsyText = ViewBindings.findChildViewById(rootView, id);
      if (ljsyText == null) {
        break missingId;
      }

      id = R.id.tv_ljsy_shouye;
      TextView ljsyShouyeText = ViewBindings.findChildViewById(rootView, id);
      if (ljsyShouyeText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogCouponDownBinding((ConstraintLayout) rootView, close, countdown,
          couponDownImage, couponDownLayout, fqyhLayout, lijianLayout, operLayout, overPrice,
          price, timeCouponDownImage, titleLayout, fqyhText, ljsyText, ljsyShouyeText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the id instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
