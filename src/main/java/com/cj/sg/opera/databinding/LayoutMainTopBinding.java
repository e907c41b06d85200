/*
 * Wraps R.layout.layout_main_top, whose LinearLayout root holds one UltraViewPager exposed as
 * viewPager. inflate inflates the layout and optionally attaches its root, then bind looks up the
 * pager under that root and throws NullPointerException when it is absent.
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

import com.cj.sg.opera.R;
import com.tmall.ultraviewpager.UltraViewPager;

public final class LayoutMainTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UltraViewPager viewPager;

  public LayoutMainTopBinding(@NonNull LinearLayout rootView,
      @NonNull UltraViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies LayoutParams, because attachToRoot is false; calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_main_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field name viewPager differs from the layout ID ultra_viewpager, so trace the view in
      // the layout by that ID.
      id = R.id.ultra_viewpager;
      UltraViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new LayoutMainTopBinding((LinearLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
