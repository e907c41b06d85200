/*
 * Wraps the view_topbar_sg_base layout: a LinearLayout root containing a RelativeLayout with id
 * root_bar and three LinearLayouts for the left, middle and right of a top bar. bind looks the
 * four up in the order left, middle, right, root_bar and throws on the first absent id with its
 * resource name. Every field is set from a lookup except rootView, which is the inflated root
 * itself.
 */
package com.cj.commlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.commlib.R;

public final class ViewTopbarSgBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTopBarLeft;

  @NonNull
  public final LinearLayout layoutTopBarMid;

  @NonNull
  public final LinearLayout layoutTopBarRight;

  /**
   * Bound from id root_bar; it is a separate view from rootView, not an alias of it.
   */
  @NonNull
  public final RelativeLayout rootBar;

  public ViewTopbarSgBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTopBarLeft, @NonNull LinearLayout layoutTopBarMid,
      @NonNull LinearLayout layoutTopBarRight, @NonNull RelativeLayout rootBar) {
    this.rootView = rootView;
    this.layoutTopBarLeft = layoutTopBarLeft;
    this.layoutTopBarMid = layoutTopBarMid;
    this.layoutTopBarRight = layoutTopBarRight;
    this.rootBar = rootBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopbarSgBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopbarSgBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. addView attaches the view afterwards, so attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.view_topbar_sg_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopbarSgBaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Example: if layoutTopBarLeft and layoutTopBarMid are found but layoutTopBarRight is
      // missing, id holds layoutTopBarRight when the block exits, and root_bar is not checked.
      id = R.id.layoutTopBarLeft;
      LinearLayout layoutTopBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBarLeft == null) {
        break missingId;
      }

      id = R.id.layoutTopBarMid;
      LinearLayout layoutTopBarMid = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBarMid == null) {
        break missingId;
      }

      id = R.id.layoutTopBarRight;
      LinearLayout layoutTopBarRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBarRight == null) {
        break missingId;
      }

      id = R.id.root_bar;
      RelativeLayout rootBar = ViewBindings.findChildViewById(rootView, id);
      if (rootBar == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when it is not a LinearLayout.
      return new ViewTopbarSgBaseBinding((LinearLayout) rootView, layoutTopBarLeft, layoutTopBarMid,
          layoutTopBarRight, rootBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
