/*
 * Binds the activity_fragment layout: a LinearLayout root, two FrameLayout containers, two
 * RadioButtons and a RadioGroup. inflate creates the view tree and hands it to bind. bind checks
 * the five children in order: both containers, then the two buttons, then the group. It returns a
 * binding only when every one of them is present. The search stops at the first absent id and
 * raises a NullPointerException carrying that id's resource name. After that the fields give
 * direct access to the views.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;

public final class ActivityFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout fragmentAudioContainer;

  @NonNull
  public final FrameLayout fragmentVideoContainer;

  @NonNull
  public final RadioButton moduleAudio;

  @NonNull
  public final RadioButton moduleVideo;

  @NonNull
  public final RadioGroup narBar;

  public ActivityFragmentBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout fragmentAudioContainer, @NonNull FrameLayout fragmentVideoContainer,
      @NonNull RadioButton moduleAudio, @NonNull RadioButton moduleVideo,
      @NonNull RadioGroup narBar) {
    this.root = root;
    this.fragmentAudioContainer = fragmentAudioContainer;
    this.fragmentVideoContainer = fragmentVideoContainer;
    this.moduleAudio = moduleAudio;
    this.moduleVideo = moduleVideo;
    this.narBar = narBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attachment follows separately and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fragment, parent, false);
    if (attachToParent) {
      // The one-argument overload passes false, so a null parent is only a problem when a caller
      // asks to attach to it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this block, skipping the return and falling through to the
    // exception below.
    missingId: {
      id = R.id.fragmentAudioContainer;
      FrameLayout fragmentAudioContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAudioContainer == null) {
        break missingId;
      }

      id = R.id.fragmentVideoContainer;
      FrameLayout fragmentVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVideoContainer == null) {
        break missingId;
      }

      // The lookup uses the layout id module_audio rather than the field's camelCase name, so
      // renaming the id in the layout means changing this reference.
      id = R.id.module_audio;
      RadioButton moduleAudio = ViewBindings.findChildViewById(rootView, id);
      if (moduleAudio == null) {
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

      // The argument order must match the constructor; the two FrameLayouts and the two
      // RadioButtons share types, so a swap would compile but bind the wrong views.
      return new ActivityFragmentBinding((LinearLayout) rootView, fragmentAudioContainer,
          fragmentVideoContainer, moduleAudio, moduleVideo, narBar);
    }
    // For example, if both containers are found but module_audio is not, id still holds
    // R.id.module_audio and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
