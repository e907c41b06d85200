/*
 * Wraps the activity_audio_list layout, exposing only its LinearLayout root; inflate inflates the
 * layout and passes the root to bind, which wraps it without looking up any child view.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cj.sg.opera.R;

public final class ActivityAudioListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityAudioListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only; the root is attached through addView, which needs a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_audio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioListBinding bind(@NonNull View rootView) {
    // bind(null) throws a NullPointerException with the message rootView; a non-null root that is
    // not a LinearLayout throws at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAudioListBinding((LinearLayout) rootView);
  }
}
