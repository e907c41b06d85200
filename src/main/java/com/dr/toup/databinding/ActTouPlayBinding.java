/*
 * Connects the act_tou_play layout to one typed field per required view. These are the fragment
 * container, the image, the header include, the device panel, three control areas, the seek bar
 * and six text views. inflate builds the view tree and passes it to bind, which finds each view by
 * id in a fixed order. bind stops at the first view that is absent and throws NullPointerException
 * with that id's resource name. llContent is not searched for, because it is the root view itself.
 * No static state is kept, so each bind performs every lookup again.
 */
package com.dr.toup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dr.toup.R;

public final class ActTouPlayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentList;

  @NonNull
  public final ImageView imageViewImg;

  @NonNull
  public final LayoutHeaderBinding includeHeader;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llUpdateDevice;

  @NonNull
  public final RelativeLayout rlPlayPause;

  @NonNull
  public final RelativeLayout rlPlaySpeed;

  @NonNull
  public final RelativeLayout rlRetreat;

  @NonNull
  public final AppCompatSeekBar seekBarPlay;

  @NonNull
  public final TextView textViewCurrentTime;

  @NonNull
  public final TextView textViewDevice;

  @NonNull
  public final TextView textViewDuration;

  @NonNull
  public final TextView textViewPlayPause;

  @NonNull
  public final TextView textViewRes;

  @NonNull
  public final TextView textViewSpeed;

  /**
   * Stores the views as given with no checks; bind is the path that has verified each argument is
   * non-null.
   */
  public ActTouPlayBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentList,
      @NonNull ImageView imageViewImg, @NonNull LayoutHeaderBinding includeHeader,
      @NonNull LinearLayout llContent,
      @NonNull LinearLayout llUpdateDevice, @NonNull RelativeLayout rlPlayPause,
      @NonNull RelativeLayout rlPlaySpeed, @NonNull RelativeLayout rlRetreat,
      @NonNull AppCompatSeekBar seekBarPlay, @NonNull TextView textViewCurrentTime,
      @NonNull TextView textViewDevice, @NonNull TextView textViewDuration,
      @NonNull TextView textViewPlayPause, @NonNull TextView textViewRes,
      @NonNull TextView textViewSpeed) {
    this.rootView = rootView;
    this.fragmentList = fragmentList;
    this.imageViewImg = imageViewImg;
    this.includeHeader = includeHeader;
    this.llContent = llContent;
    this.llUpdateDevice = llUpdateDevice;
    this.rlPlayPause = rlPlayPause;
    this.rlPlaySpeed = rlPlaySpeed;
    this.rlRetreat = rlRetreat;
    this.seekBarPlay = seekBarPlay;
    this.textViewCurrentTime = textViewCurrentTime;
    this.textViewDevice = textViewDevice;
    this.textViewDuration = textViewDuration;
    this.textViewPlayPause = textViewPlayPause;
    this.textViewRes = textViewRes;
    this.textViewSpeed = textViewSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTouPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTouPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching happens explicitly
    // afterwards, and attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.act_tou_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTouPlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves this block with id set to the view that failed, skipping the constructor call
    // and falling through to the exception.
    missingId: {
      // fragment_list is checked first; the order of these checks decides which id is reported
      // when several views are missing.
      id = R.id.fragment_list;
      FrameLayout fragmentList = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentList == null) {
        break missingId;
      }

      id = R.id.image_view_img;
      ImageView imageViewImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewImg == null) {
        break missingId;
      }

      id = R.id.include_header;
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped by LayoutHeaderBinding.bind into its own
      // binding object.
      LayoutHeaderBinding binding_includeHeader = LayoutHeaderBinding.bind(includeHeader);

      // There is no lookup here: the content layout is the root itself, so rootView and llContent
      // are the same object, and a root that is not a LinearLayout throws ClassCastException.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.ll_update_device;
      LinearLayout llUpdateDevice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUpdateDevice == null) {
        break missingId;
      }

      id = R.id.rl_play_pause;
      RelativeLayout rlPlayPause = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPlayPause == null) {
        break missingId;
      }

      id = R.id.rl_play_speed;
      RelativeLayout rlPlaySpeed = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPlaySpeed == null) {
        break missingId;
      }

      id = R.id.rl_retreat;
      RelativeLayout rlRetreat = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRetreat == null) {
        break missingId;
      }

      id = R.id.seek_bar_play;
      // The cast needs the found view to be an AppCompatSeekBar or a subclass; a view of another
      // type with this id throws ClassCastException.
      AppCompatSeekBar seekBarPlay = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarPlay == null) {
        break missingId;
      }

      id = R.id.text_view_current_time;
      TextView textViewCurrentTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentTime == null) {
        break missingId;
      }

      id = R.id.text_view_device;
      TextView textViewDevice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDevice == null) {
        break missingId;
      }

      id = R.id.text_view_duration;
      TextView textViewDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDuration == null) {
        break missingId;
      }

      id = R.id.text_view_play_pause;
      TextView textViewPlayPause = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPlayPause == null) {
        break missingId;
      }

      id = R.id.text_view_res;
      TextView textViewRes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewRes == null) {
        break missingId;
      }

      id = R.id.text_view_speed;
      TextView textViewSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSpeed == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Many arguments share a type, so a swap
      // would still compile but bind the wrong view to a field.
      return new ActTouPlayBinding((LinearLayout) rootView, fragmentList, imageViewImg,
          binding_includeHeader, llContent, llUpdateDevice, rlPlayPause, rlPlaySpeed, rlRetreat,
          seekBarPlay, textViewCurrentTime, textViewDevice, textViewDuration, textViewPlayPause,
          textViewRes, textViewSpeed);
    }
    // getResourceName turns the stored id into its package:type/name form, for example ending in
    // id/seek_bar_play, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
