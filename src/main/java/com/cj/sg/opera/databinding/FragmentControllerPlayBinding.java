/*
 * Binds the fragment_controller_play layout: a LinearLayout root with eight descendants, namely
 * two FrameLayouts, three ImageViews, a SeekBar and two SgTextViews. inflate builds the view tree
 * and hands it to bind. bind finds the descendants by id one by one and builds the binding only
 * when all eight exist; otherwise it throws, naming the first absent one. The binding holds
 * nothing beyond these final view references.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;

public final class FragmentControllerPlayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutNext;

  @NonNull
  public final FrameLayout frameLayoutPlay;

  @NonNull
  public final ImageView imageAudioNext;

  @NonNull
  public final ImageView imageAudioPlay;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final SgTextView txtArtistName;

  @NonNull
  public final SgTextView txtName;

  /**
   * Stores references only. Nothing here checks that the views belong to one tree, so bind is the
   * path that guarantees they match the layout.
   */
  public FragmentControllerPlayBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayoutNext, @NonNull FrameLayout frameLayoutPlay,
      @NonNull ImageView imageAudioNext, @NonNull ImageView imageAudioPlay,
      @NonNull ImageView imageView, @NonNull SeekBar progress, @NonNull SgTextView txtArtistName,
      @NonNull SgTextView txtName) {
    this.rootView = rootView;
    this.frameLayoutNext = frameLayoutNext;
    this.frameLayoutPlay = frameLayoutPlay;
    this.imageAudioNext = imageAudioNext;
    this.imageAudioPlay = imageAudioPlay;
    this.imageView = imageView;
    this.progress = progress;
    this.txtArtistName = txtArtistName;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControllerPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControllerPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true with a null parent fails at that
    // call.
    View root = inflater.inflate(R.layout.fragment_controller_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControllerPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The frames are looked up first, then the images, the SeekBar and the two texts. For
      // example, if image_view and txtName are both missing, id is R.id.image_view when the block
      // exits.
      id = R.id.frame_layout_next;
      FrameLayout frameLayoutNext = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutNext == null) {
        break missingId;
      }

      id = R.id.frame_layout_play;
      FrameLayout frameLayoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutPlay == null) {
        break missingId;
      }

      id = R.id.imageAudioNext;
      ImageView imageAudioNext = ViewBindings.findChildViewById(rootView, id);
      if (imageAudioNext == null) {
        break missingId;
      }

      id = R.id.imageAudioPlay;
      ImageView imageAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageAudioPlay == null) {
        break missingId;
      }

      // The field imageView is filled from the id image_view, so the field name and id name differ
      // here.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txtArtistName;
      SgTextView txtArtistName = ViewBindings.findChildViewById(rootView, id);
      if (txtArtistName == null) {
        break missingId;
      }

      id = R.id.txtName;
      SgTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eight lookups have succeeded.
      return new FragmentControllerPlayBinding((LinearLayout) rootView, frameLayoutNext,
          frameLayoutPlay, imageAudioNext, imageAudioPlay, imageView, progress, txtArtistName,
          txtName);
    }
    // The exception message carries the full resource name of the id at which the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
