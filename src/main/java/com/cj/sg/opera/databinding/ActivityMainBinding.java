/*
 * Gives typed access to the activity_main layout: a LinearLayout root, a FrameLayout, two image
 * views, five radio buttons, a radio group and a ConstraintLayout. The inflate methods load the
 * layout and delegate to bind. bind finds each child by ID and hands the views to the constructor,
 * or throws naming the first ID it could not find.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Looked up under the ID image_view_close.
   */
  @NonNull
  public final ImageView imageClose;

  /**
   * Looked up under the ID image_view_float.
   */
  @NonNull
  public final ImageView imageFloat;

  @NonNull
  public final RadioButton moduleAudio;

  @NonNull
  public final RadioButton moduleNovel;

  @NonNull
  public final RadioButton moduleSelf;

  @NonNull
  public final RadioButton moduleSmallVideo;

  @NonNull
  public final RadioButton moduleVideo;

  @NonNull
  public final RadioGroup narBar;

  @NonNull
  public final ConstraintLayout rcRlImageView;

  /**
   * Assigns without checking; every argument is non-null only when it arrives through bind.
   */
  public ActivityMainBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageClose, @NonNull ImageView imageFloat,
      @NonNull RadioButton moduleAudio, @NonNull RadioButton moduleNovel,
      @NonNull RadioButton moduleSelf, @NonNull RadioButton moduleSmallVideo,
      @NonNull RadioButton moduleVideo, @NonNull RadioGroup narBar,
      @NonNull ConstraintLayout rcRlImageView) {
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.imageClose = imageClose;
    this.imageFloat = imageFloat;
    this.moduleAudio = moduleAudio;
    this.moduleNovel = moduleNovel;
    this.moduleSelf = moduleSelf;
    this.moduleSmallVideo = moduleSmallVideo;
    this.moduleVideo = moduleVideo;
    this.narBar = narBar;
    this.rcRlImageView = rcRlImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, the type bind cast it to.
    return rootLayout;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step breaks to the throw after this block, with id still set to the ID
    // just tried. For example, a missing module_self leaves id at R.id.module_self, after
    // frame_layout through module_novel were already found.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image_view_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_view_float;
      ImageView imageFloat = ViewBindings.findChildViewById(rootView, id);
      if (imageFloat == null) {
        break missingId;
      }

      id = R.id.module_audio;
      RadioButton moduleAudio = ViewBindings.findChildViewById(rootView, id);
      if (moduleAudio == null) {
        break missingId;
      }

      id = R.id.module_novel;
      RadioButton moduleNovel = ViewBindings.findChildViewById(rootView, id);
      if (moduleNovel == null) {
        break missingId;
      }

      id = R.id.module_self;
      RadioButton moduleSelf = ViewBindings.findChildViewById(rootView, id);
      if (moduleSelf == null) {
        break missingId;
      }

      id = R.id.module_small_video;
      RadioButton moduleSmallVideo = ViewBindings.findChildViewById(rootView, id);
      if (moduleSmallVideo == null) {
        break missingId;
      }

      id = R.id.module_video;
      RadioButton moduleVideo = ViewBindings.findChildViewById(rootView, id);
      if (moduleVideo == null) {
        break missingId;
      }

      id = R.id.nar_bar;
      RadioGroup narBar = ViewBindings.findChildViewById(rootView, id);
      if (narBar == null) {
        break missingId;
      }

      id = R.id.rc_rl_image_view;
      ConstraintLayout rcRlImageView = ViewBindings.findChildViewById(rootView, id);
      if (rcRlImageView == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeed; rootView must also be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, frameLayout, imageClose, imageFloat,
          moduleAudio, moduleNovel, moduleSelf, moduleSmallVideo, moduleVideo, narBar,
          rcRlImageView);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
