/*
 * Binds view_self_set_layout, a LinearLayout whose required children are an arrow ImageView, an
 * SgSwitch and two SgTextView labels. The inflate overloads build the tree and pass its root to
 * bind. bind finds those four views by id and hands them to the constructor, or throws naming the
 * first id it could not find. It uses the same R.id entries arrowImage, cb_switch, textLeft and
 * textRight as the view_self_layout binding, but requires no image_view_right, leftImage or
 * view_point.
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

public final class ViewSelfSetLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final SgSwitch cbSwitch;

  @NonNull
  public final SgTextView textLeft;

  @NonNull
  public final SgTextView textRight;

  public ViewSelfSetLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowImage,
      @NonNull SgSwitch cbSwitch, @NonNull SgTextView textLeft, @NonNull SgTextView textRight) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.cbSwitch = cbSwitch;
    this.textLeft = textLeft;
    this.textRight = textRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelfSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelfSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params; the root is attached below
    // when asked, so bind receives the layout root and not parent.
    View root = inflater.inflate(R.layout.view_self_set_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a tree that has arrowImage and cb_switch but no textLeft stops at the third lookup,
   * the exception names textLeft, and textRight is never looked up.
   */
  @NonNull
  public static ViewSelfSetLayoutBinding bind(@NonNull View rootView) {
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

      return new ViewSelfSetLayoutBinding((LinearLayout) rootView, arrowImage, cbSwitch, textLeft,
          textRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
