/*
 * Wraps R.layout.layout_order_price_dialog and exposes only its ConstraintLayout root. No child
 * views are looked up, so bind succeeds for any non-null root of that type.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cj.sg.opera.R;

public final class LayoutOrderPriceDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutOrderPriceDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderPriceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderPriceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attachment happens afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_order_price_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderPriceDialogBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, there are two failure paths: this explicit null test, which
    // throws NullPointerException with the message rootView, and the cast below, which throws
    // ClassCastException for a root of another type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutOrderPriceDialogBinding((ConstraintLayout) rootView);
  }
}
