/*
 * Inflates or wraps the activity_feed_back layout and keeps typed references to its LinearLayout
 * root, a Button and two EditText fields. Both inflate overloads route to bind. bind looks up each
 * child by id in a fixed order and builds the binding only when all three are found. Otherwise it
 * throws a NullPointerException that names the first id it could not find. Callers inflate or bind
 * once, then reach the views through the public final fields with no further lookups.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button btnFeedBack;

  @NonNull
  public final EditText editContact;

  @NonNull
  public final EditText editContent;

  public ActivityFeedBackBinding(@NonNull LinearLayout root, @NonNull Button btnFeedBack,
      @NonNull EditText editContact, @NonNull EditText editContent) {
    this.root = root;
    this.btnFeedBack = btnFeedBack;
    this.editContact = editContact;
    this.editContent = editContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the parent only supplies layout params; attaching is done
    // by hand below. With attachToParent true and a null parent, parent.addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path after it; reaching the
    // return skips that path entirely.
    missingId: {
      id = R.id.btnFeedBack;
      Button btnFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedBack == null) {
        break missingId;
      }

      id = R.id.editContact;
      EditText editContact = ViewBindings.findChildViewById(rootView, id);
      if (editContact == null) {
        break missingId;
      }

      id = R.id.editContent;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityFeedBackBinding((LinearLayout) rootView, btnFeedBack, editContact,
          editContent);
    }
    // Reached only through a break, so id is the first view not found. For example, if btnFeedBack
    // is found but editContact is not, id is R.id.editContact and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
