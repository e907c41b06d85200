/*
 * Binds the fragment_gold layout, whose RelativeLayout root holds a FrameLayout, three
 * LinearLayouts, a NestedScrollView and an SgTextView. inflate builds the tree and passes the root
 * to bind. bind checks six child IDs in order and throws naming the first absent one. The root is
 * exposed twice, as rootView and as rootContainer, and both fields point to the same
 * RelativeLayout, so changes made through either field affect one view.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;

public final class FragmentGoldBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout layoutLogin;

  /**
   * Same object as rootView; bind sets it by casting the root rather than by an ID lookup, so it
   * never triggers the missing-view exception.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final LinearLayout layoutTaskList;

  @NonNull
  public final LinearLayout layoutUnLogin;

  @NonNull
  public final NestedScrollView menuScrollView;

  @NonNull
  public final SgTextView titleText;

  public FragmentGoldBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull LinearLayout layoutLogin, @NonNull RelativeLayout rootContainer,
      @NonNull LinearLayout layoutTaskList, @NonNull LinearLayout layoutUnLogin,
      @NonNull NestedScrollView menuScrollView, @NonNull SgTextView titleText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.layoutLogin = layoutLogin;
    this.rootContainer = rootContainer;
    this.layoutTaskList = layoutTaskList;
    this.layoutUnLogin = layoutUnLogin;
    this.menuScrollView = menuScrollView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means the View handed to bind is always
    // the fragment_gold root, whether or not it gets attached.
    View root = inflater.inflate(R.layout.fragment_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.layoutLogin;
      LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      // Taken from the root by a direct cast, with no lookup and no null check. It is assigned
      // before the remaining lookups, and if one of those fails it is simply discarded with the
      // rest.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.layoutTaskList;
      LinearLayout layoutTaskList = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskList == null) {
        break missingId;
      }

      id = R.id.layoutUnLogin;
      LinearLayout layoutUnLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnLogin == null) {
        break missingId;
      }

      id = R.id.menu_scrollView;
      NestedScrollView menuScrollView = ViewBindings.findChildViewById(rootView, id);
      if (menuScrollView == null) {
        break missingId;
      }

      // Found through R.id.txtTittle while the field is named titleText, so the ID and the field
      // name do not match and must be kept in step separately.
      id = R.id.txtTittle;
      SgTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Both rootView and rootContainer receive the same RelativeLayout instance, so the two
      // fields are always identical.
      return new FragmentGoldBinding((RelativeLayout) rootView, adContainer, layoutLogin,
          rootContainer, layoutTaskList, layoutUnLogin, menuScrollView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
