/*
 * Wraps the activity_gold_got_money_list layout and exposes only its LinearLayout root, so bind
 * performs no child lookups. inflate creates the tree and optionally attaches it to the parent.
 * bind then checks the root for null, casts it and stores it.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cj.sg.opera.R;

public final class ActivityGoldGotMoneyListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public ActivityGoldGotMoneyListBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGoldGotMoneyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldGotMoneyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the parent here only supplies layout params.
    View root = inflater.inflate(R.layout.activity_gold_got_money_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldGotMoneyListBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this explicit check is the only guard; a null root fails here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ActivityGoldGotMoneyListBinding((LinearLayout) rootView);
  }
}
