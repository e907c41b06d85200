/*
 * Binds the view_self_layout layout, a LinearLayout holding three ImageViews, two SgTextViews, an
 * SgSwitch and a plain View, to final fields. inflate loads the layout unattached, optionally adds
 * it to parent, then calls bind. bind resolves the seven children in a fixed order and builds the
 * instance only if all of them are present. The first missing child ends the lookups and raises an
 * exception naming its id.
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
import com.cj.sg.opera.ui.widget.SgSwitch;

public final class ViewSelfLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final SgSwitch cbSwitch;

  @NonNull
  public final ImageView imageViewRight;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final SgTextView textLeft;

  @NonNull
  public final SgTextView textRight;

  /**
   * Typed as plain View, so bind accepts any view class under view_point, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View viewPoint;

  public ViewSelfLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowImage,
      @NonNull SgSwitch cbSwitch, @NonNull ImageView imageViewRight, @NonNull ImageView leftImage,
      @NonNull SgTextView textLeft, @NonNull SgTextView textRight, @NonNull View viewPoint) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.cbSwitch = cbSwitch;
    this.imageViewRight = imageViewRight;
    this.leftImage = leftImage;
    this.textLeft = textLeft;
    this.textRight = textRight;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_self_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order arrowImage, cb_switch, image_view_right, leftImage, textLeft,
   * textRight, view_point. If both textLeft and view_point are missing, only textLeft is reported,
   * because the block is left at the first null.
   */
  @NonNull
  public static ViewSelfLayoutBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.cb_switch;
      SgSwitch cbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cbSwitch == null) {
        break missingId;
      }

      id = R.id.image_view_right;
      ImageView imageViewRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRight == null) {
        break missingId;
      }

      id = R.id.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.textLeft;
      SgTextView textLeft = ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.textRight;
      SgTextView textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.view_point;
      View viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      // Each child was already cast to its field type when it was looked up, so only the root's
      // type is still unchecked here, and a root that is not a LinearLayout throws
      // ClassCastException.
      return new ViewSelfLayoutBinding((LinearLayout) rootView, arrowImage, cbSwitch,
          imageViewRight, leftImage, textLeft, textRight, viewPoint);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
