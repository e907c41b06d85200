/*
 * Binds the inflated view_sign_in_statust layout to typed fields. inflate creates the view tree
 * and hands it to bind, which looks up the four child views by id and builds the binding around
 * the outer LinearLayout. Callers then read imageStatus, layoutBg, txtGoldNum and txtStatus
 * directly, and getRoot returns the view to place on screen.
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

public final class ViewSignInStatustBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final TextView txtGoldNum;

  @NonNull
  public final TextView txtStatus;

  public ViewSignInStatustBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageStatus,
      @NonNull LinearLayout layoutBg, @NonNull TextView txtGoldNum, @NonNull TextView txtStatus) {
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
  public static ViewSignInStatustBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignInStatustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it; attaching is
    // done by hand below, so the view is added at most once.
    View root = inflater.inflate(R.layout.view_sign_in_statust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignInStatustBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports the id that was last looked up.
    int id;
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

      // All four lookups succeeded. The root is cast to LinearLayout, so a root of another type
      // throws ClassCastException here rather than the missing-view error.
      return new ViewSignInStatustBinding((LinearLayout) rootView, imageStatus, layoutBg,
          txtGoldNum, txtStatus);
    }
    // getResourceName turns the saved id into its full resource name, so the message names the
    // absent child; for example, the txtStatus id when the first three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
