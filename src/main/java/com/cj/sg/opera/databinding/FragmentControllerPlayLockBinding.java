/*
 * Wraps the inflated fragment_controller_play_lock layout, a LinearLayout root holding four
 * ImageViews and two SgTextView labels, in one object with typed references. Callers either use
 * one of the two inflate overloads, which both end in bind, or pass an already inflated root
 * straight to bind. bind looks up each child by ID in a fixed order and stops at the first one it
 * cannot find, so a returned holder always has all six child fields set. getRoot hands back the
 * same LinearLayout that bind received.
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

public final class FragmentControllerPlayLockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageAudioNext;

  @NonNull
  public final ImageView imageAudioPlay;

  @NonNull
  public final ImageView imageAudioPre;

  @NonNull
  public final ImageView imageSave;

  @NonNull
  public final SgTextView txtArtistName;

  @NonNull
  public final SgTextView txtName;

  public FragmentControllerPlayLockBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAudioNext, @NonNull ImageView imageAudioPlay,
      @NonNull ImageView imageAudioPre, @NonNull ImageView imageSave,
      @NonNull SgTextView txtArtistName, @NonNull SgTextView txtName) {
    this.rootView = rootView;
    this.imageAudioNext = imageAudioNext;
    this.imageAudioPlay = imageAudioPlay;
    this.imageAudioPre = imageAudioPre;
    this.imageSave = imageSave;
    this.txtArtistName = txtArtistName;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent LayoutParams and stays detached; it
   * delegates to the three-argument overload with null and false.
   */
  @NonNull
  public static FragmentControllerPlayLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControllerPlayLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot fixed to false keeps the returned View the layout's own root
    // rather than the parent, and any attaching happens in the next step through addView.
    View root = inflater.inflate(R.layout.fragment_controller_play_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControllerPlayLockBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor. For example, if
    // imageAudioPlay is absent, id still holds R.id.imageAudioPlay when control reaches the error
    // code below.
    missingId: {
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

      id = R.id.imageAudioPre;
      ImageView imageAudioPre = ViewBindings.findChildViewById(rootView, id);
      if (imageAudioPre == null) {
        break missingId;
      }

      id = R.id.imageSave;
      ImageView imageSave = ViewBindings.findChildViewById(rootView, id);
      if (imageSave == null) {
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

      // Reached only when all six lookups succeeded; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentControllerPlayLockBinding((LinearLayout) rootView, imageAudioNext,
          imageAudioPlay, imageAudioPre, imageSave, txtArtistName, txtName);
    }
    // Turns the numeric ID into its full resource name, package:type/entry, so the exception
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
