/*
 * Binds view_sign_in_gift_statust, a LinearLayout root holding a status image, an inner
 * LinearLayout named layoutBg and two text views, to final fields. inflate creates the tree and
 * delegates to bind. bind looks up imageStatus, layoutBg, txtGoldNum and txtStatus in that order
 * and constructs the binding only once all four are found. A missing view stops the lookups and
 * raises NullPointerException with that view's resource name.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;

public final class ViewSignInGiftStatustBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageStatus;

  /**
   * A LinearLayout nested under the root and distinct from rootView, found by the layoutBg id.
   */
  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final TextView txtGoldNum;

  @NonNull
  public final TextView txtStatus;

  public ViewSignInGiftStatustBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageStatus, @NonNull LinearLayout layoutBg, @NonNull TextView txtGoldNum,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.imageStatus = imageStatus;
    this.layoutBg = layoutBg;
    this.txtGoldNum = txtGoldNum;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignInGiftStatustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignInGiftStatustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sign_in_gift_statust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignInGiftStatustBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Each break leaves id at the lookup that failed; when every view is found, the return inside
    // the block skips the error lines.
    missingId: {
      id = R.id.imageStatus;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.layoutBg;
      LinearLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.txtGoldNum;
      TextView txtGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldNum == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast, the same type as layoutBg but a
      // different view.
      return new ViewSignInGiftStatustBinding((LinearLayout) rootView, imageStatus, layoutBg,
          txtGoldNum, txtStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
