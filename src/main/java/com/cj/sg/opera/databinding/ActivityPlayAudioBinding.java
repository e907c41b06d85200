/*
 * Collects the views of the activity_play_audio layout into final typed fields: a RelativeLayout
 * root plus thirteen children. Among the children are five image views, four LinearLayouts, a
 * RelativeLayout and three SgTextView labels. Callers get a binding from inflate, which inflates
 * the layout and calls bind, or from bind on a tree they already have. bind resolves each child by
 * ID in field order and then either builds the binding or throws naming the first absent ID, so a
 * returned binding never holds a null view.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;

public final class ActivityPlayAudioBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot and required by bind to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView imageAudioCircle;

  @NonNull
  public final ImageView imageAudioPoint;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageLike;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final LinearLayout layoutController;

  @NonNull
  public final LinearLayout layoutDownLoad;

  @NonNull
  public final LinearLayout layoutLike;

  @NonNull
  public final LinearLayout layoutPlayTogether;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final SgTextView txtArtistName;

  @NonNull
  public final SgTextView txtLike;

  @NonNull
  public final SgTextView txtName;

  /**
   * Plain assignment with no checks; only bind guarantees that the arguments are the found,
   * non-null views.
   */
  public ActivityPlayAudioBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView imageAudioCircle, @NonNull ImageView imageAudioPoint,
      @NonNull ImageView imageBack, @NonNull ImageView imageLike, @NonNull ImageView imageShare,
      @NonNull LinearLayout layoutController, @NonNull LinearLayout layoutDownLoad,
      @NonNull LinearLayout layoutLike, @NonNull LinearLayout layoutPlayTogether,
      @NonNull RelativeLayout layoutTop, @NonNull SgTextView txtArtistName,
      @NonNull SgTextView txtLike, @NonNull SgTextView txtName) {
    this.rootLayout = rootLayout;
    this.imageAudioCircle = imageAudioCircle;
    this.imageAudioPoint = imageAudioPoint;
    this.imageBack = imageBack;
    this.imageLike = imageLike;
    this.imageShare = imageShare;
    this.layoutController = layoutController;
    this.layoutDownLoad = layoutDownLoad;
    this.layoutLike = layoutLike;
    this.layoutPlayTogether = layoutPlayTogether;
    this.layoutTop = layoutTop;
    this.txtArtistName = txtArtistName;
    this.txtLike = txtLike;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates without a parent, leaving the root detached and without layout params taken from a
   * parent.
   */
  @NonNull
  public static ActivityPlayAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the add below is the single place where
    // the root joins parent. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_play_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayAudioBinding bind(@NonNull View rootView) {
    // Keeps the ID tried last, so the throw after the block can name it.
    int id;
    // Any null lookup breaks out of this block. Order matters for the message: if imageAudioCircle
    // through imageLike are found and imageShare is not, id is R.id.imageShare when control
    // reaches the throw, even if later views are missing too.
    missingId: {
      id = R.id.imageAudioCircle;
      ImageView imageAudioCircle = ViewBindings.findChildViewById(rootView, id);
      if (imageAudioCircle == null) {
        break missingId;
      }

      id = R.id.imageAudioPoint;
      ImageView imageAudioPoint = ViewBindings.findChildViewById(rootView, id);
      if (imageAudioPoint == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageLike;
      ImageView imageLike = ViewBindings.findChildViewById(rootView, id);
      if (imageLike == null) {
        break missingId;
      }

      id = R.id.imageShare;
      ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.layoutController;
      LinearLayout layoutController = ViewBindings.findChildViewById(rootView, id);
      if (layoutController == null) {
        break missingId;
      }

      id = R.id.layoutDownLoad;
      LinearLayout layoutDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownLoad == null) {
        break missingId;
      }

      id = R.id.layoutLike;
      LinearLayout layoutLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.layoutPlayTogether;
      LinearLayout layoutPlayTogether = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayTogether == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.txtArtistName;
      SgTextView txtArtistName = ViewBindings.findChildViewById(rootView, id);
      if (txtArtistName == null) {
        break missingId;
      }

      id = R.id.txtLike;
      SgTextView txtLike = ViewBindings.findChildViewById(rootView, id);
      if (txtLike == null) {
        break missingId;
      }

      id = R.id.txtName;
      SgTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only after all thirteen checks pass; casting rootView fails with
      // ClassCastException unless the root is a RelativeLayout.
      return new ActivityPlayAudioBinding((RelativeLayout) rootView, imageAudioCircle,
          imageAudioPoint, imageBack, imageLike, imageShare, layoutController, layoutDownLoad,
          layoutLike, layoutPlayTogether, layoutTop, txtArtistName, txtLike, txtName);
    }
    // The resource name, not the raw integer, goes into the message; getResourceName resolves it
    // through the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
