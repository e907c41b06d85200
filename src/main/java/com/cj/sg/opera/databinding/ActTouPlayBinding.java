/*
 * Holds typed references to the views of the act_tou_play layout, so callers need no repeated id
 * lookups. The inflate overloads build the view tree and pass its root to bind. bind finds each
 * required child by id in a fixed order, wraps the included header in its own binding and hands
 * everything to the constructor. Lookup stops at the first absent id and throws an exception
 * naming that id, so a binding is only returned when every listed view exists.
 */
package com.cj.sg.opera.databinding;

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

import com.cj.sg.opera.R;
import com.dr.toup.databinding.LayoutHeaderBinding;

public final class ActTouPlayBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind sets it to the same object as
   * rootContainer.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentList;

  @NonNull
  public final ImageView imageViewImg;

  /**
   * Binding for the included header layout, built from the view found under include_header rather
   * than holding that raw view.
   */
  @NonNull
  public final LayoutHeaderBinding includeHeader;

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
   * Same LinearLayout object as rootView, because bind casts the root itself instead of looking up
   * a child.
   */
  @NonNull
  public final LinearLayout rootContainer;

  /**
   * Stores the references as given without checking them; bind is the path that ensures they are
   * non-null.
   */
  public ActTouPlayBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentList,
      @NonNull ImageView imageViewImg, @NonNull LayoutHeaderBinding includeHeader,
      @NonNull LinearLayout rootContainer, @NonNull LinearLayout llUpdateDevice,
      @NonNull RelativeLayout rlPlayPause, @NonNull RelativeLayout rlPlaySpeed,
      @NonNull RelativeLayout rlRetreat, @NonNull AppCompatSeekBar seekBarPlay,
      @NonNull TextView textViewCurrentTime, @NonNull TextView textViewDevice,
      @NonNull TextView textViewDuration, @NonNull TextView textViewPlayPause,
      @NonNull TextView textViewRes, @NonNull TextView textViewSpeed) {
    this.rootView = rootView;
    this.fragmentList = fragmentList;
    this.imageViewImg = imageViewImg;
    this.includeHeader = includeHeader;
    this.rootContainer = rootContainer;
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
    // Inflates with no parent, so no container supplies layout params for the root and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTouPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // while a non-null parent still supplies layout params; attaching is done separately below, so
    // the view handed to bind is always that root.
    View root = inflater.inflate(R.layout.act_tou_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTouPlayBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error message below.
    int id;
    missingId: {
      // Lookups run in this fixed order and each searches the whole tree under the root, so the
      // first absent id in this list is the one reported.
      id = R.id.fragment_list;
      FrameLayout fragmentList = rootView.findViewById(id);
      if (fragmentList == null) {
        break missingId;
      }

      id = R.id.image_view_img;
      ImageView imageViewImg = rootView.findViewById(id);
      if (imageViewImg == null) {
        break missingId;
      }

      id = R.id.include_header;
      View includeHeader = rootView.findViewById(id);
      if (includeHeader == null) {
        break missingId;
      }
      // The header binding is created before the remaining lookups, so it is built even when a
      // later id is missing and the call then throws.
      LayoutHeaderBinding binding_includeHeader = LayoutHeaderBinding.bind(includeHeader);

      // Casting the root instead of searching makes rootContainer and rootView one object; a root
      // that is not a LinearLayout throws ClassCastException here instead of the missing-view
      // exception.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.ll_update_device;
      LinearLayout llUpdateDevice = rootView.findViewById(id);
      if (llUpdateDevice == null) {
        break missingId;
      }

      id = R.id.rl_play_pause;
      RelativeLayout rlPlayPause = rootView.findViewById(id);
      if (rlPlayPause == null) {
        break missingId;
      }

      id = R.id.rl_play_speed;
      RelativeLayout rlPlaySpeed = rootView.findViewById(id);
      if (rlPlaySpeed == null) {
        break missingId;
      }

      id = R.id.rl_retreat;
      RelativeLayout rlRetreat = rootView.findViewById(id);
      if (rlRetreat == null) {
        break missingId;
      }

      id = R.id.seek_bar_play;
      AppCompatSeekBar seekBarPlay = rootView.findViewById(id);
      if (seekBarPlay == null) {
        break missingId;
      }

      id = R.id.text_view_current_time;
      TextView textViewCurrentTime = rootView.findViewById(id);
      if (textViewCurrentTime == null) {
        break missingId;
      }

      id = R.id.text_view_device;
      TextView textViewDevice = rootView.findViewById(id);
      if (textViewDevice == null) {
        break missingId;
      }

      id = R.id.text_view_duration;
      TextView textViewDuration = rootView.findViewById(id);
      if (textViewDuration == null) {
        break missingId;
      }

      id = R.id.text_view_play_pause;
      TextView textViewPlayPause = rootView.findViewById(id);
      if (textViewPlayPause == null) {
        break missingId;
      }

      id = R.id.text_view_res;
      TextView textViewRes = rootView.findViewById(id);
      if (textViewRes == null) {
        break missingId;
      }

      id = R.id.text_view_speed;
      TextView textViewSpeed = rootView.findViewById(id);
      if (textViewSpeed == null) {
        break missingId;
      }

      return new ActTouPlayBinding((LinearLayout) rootView, fragmentList, imageViewImg,
          binding_includeHeader, rootContainer, llUpdateDevice, rlPlayPause, rlPlaySpeed, rlRetreat,
          seekBarPlay, textViewCurrentTime, textViewDevice, textViewDuration, textViewPlayPause,
          textViewRes, textViewSpeed);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name,
    // such as one ending in id/text_view_speed when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
