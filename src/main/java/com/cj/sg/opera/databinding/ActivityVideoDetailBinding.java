/*
 * Gives typed access to the views of the activity_video_detail layout. Its ten fields match those
 * of ActivityVideoDetail2Binding, but it inflates a different layout resource. inflate builds the
 * view tree detached, adds it to the parent only on request and calls bind. bind looks up
 * adContainer first and txtName last, stops at the first id not found with a NullPointerException
 * that names it, and casts the root to LinearLayout.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.widget.SgVideo;

public final class ActivityVideoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Looked up by the id detail_player; each other field's id equals its field name.
   */
  @NonNull
  public final SgVideo detailPlayer;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageDownload;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageView imageTou;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final LinearLayout layoutPlayer;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final SgTextView txtName;

  private ActivityVideoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull SgVideo detailPlayer,
      @NonNull ImageView imageBack, @NonNull ImageView imageDownload,
      @NonNull ImageView imageShare, @NonNull ImageView imageTou,
      @NonNull LinearLayout layoutList, @NonNull LinearLayout layoutPlayer,
      @NonNull RelativeLayout layoutTop, @NonNull SgTextView txtName) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.detailPlayer = detailPlayer;
    this.imageBack = imageBack;
    this.imageDownload = imageDownload;
    this.imageShare = imageShare;
    this.imageTou = imageTou;
    this.layoutList = layoutList;
    this.layoutPlayer = layoutPlayer;
    this.layoutTop = layoutTop;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, so the returned view is the layout root, which bind requires,
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization pass.
    String missingId;
    // missingId always names the lookup in progress, so a break jumps straight to the throw with
    // the right name and skips the remaining searches.
    missingId: {
      missingId = "adContainer";
      FrameLayout adContainer = rootView.findViewById(R.id.adContainer);
      if (adContainer == null) {
        break missingId;
      }

      missingId = "detailPlayer";
      SgVideo detailPlayer = rootView.findViewById(R.id.detail_player);
      if (detailPlayer == null) {
        break missingId;
      }

      missingId = "imageBack";
      ImageView imageBack = rootView.findViewById(R.id.imageBack);
      if (imageBack == null) {
        break missingId;
      }

      missingId = "imageDownload";
      ImageView imageDownload = rootView.findViewById(R.id.imageDownload);
      if (imageDownload == null) {
        break missingId;
      }

      missingId = "imageShare";
      ImageView imageShare = rootView.findViewById(R.id.imageShare);
      if (imageShare == null) {
        break missingId;
      }

      missingId = "imageTou";
      ImageView imageTou = rootView.findViewById(R.id.imageTou);
      if (imageTou == null) {
        break missingId;
      }

      missingId = "layoutList";
      LinearLayout layoutList = rootView.findViewById(R.id.layoutList);
      if (layoutList == null) {
        break missingId;
      }

      missingId = "layoutPlayer";
      LinearLayout layoutPlayer = rootView.findViewById(R.id.layoutPlayer);
      if (layoutPlayer == null) {
        break missingId;
      }

      missingId = "layoutTop";
      RelativeLayout layoutTop = rootView.findViewById(R.id.layoutTop);
      if (layoutTop == null) {
        break missingId;
      }

      missingId = "txtName";
      SgTextView txtName = rootView.findViewById(R.id.txtName);
      if (txtName == null) {
        break missingId;
      }

      // Reached only when all ten views were found; a root of another type throws a
      // ClassCastException at this cast.
      return new ActivityVideoDetailBinding((LinearLayout) rootView, adContainer, detailPlayer,
          imageBack, imageDownload, imageShare, imageTou, layoutList, layoutPlayer, layoutTop,
          txtName);
    }
    // For example, a layout lacking imageShare gives the message "Missing required view with ID:
    // imageShare", even if later views are also missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
