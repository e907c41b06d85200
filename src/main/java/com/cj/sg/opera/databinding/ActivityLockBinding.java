/*
 * Binds the activity_lock layout, whose root is a SlidingFinishLayout, and exposes two TextViews.
 * The root is stored twice, as root and as rootSecond, and both refer to the same object. bind
 * looks up lock_date, casts the root, then looks up lock_time. It throws a NullPointerException
 * naming the first id it could not find.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.widget.SlidingFinishLayout;

public final class ActivityLockBinding implements ViewBinding {
  @NonNull
  public final SlidingFinishLayout root;

  @NonNull
  public final TextView lockDate;

  /**
   * The same instance as root; bind fills both from rootView, so changes through either affect the
   * same view.
   */
  @NonNull
  public final SlidingFinishLayout rootSecond;

  @NonNull
  public final TextView lockTime;

  public ActivityLockBinding(@NonNull SlidingFinishLayout root, @NonNull TextView lockDate,
      @NonNull SlidingFinishLayout rootSecond, @NonNull TextView lockTime) {
    this.root = root;
    this.lockDate = lockDate;
    this.rootSecond = rootSecond;
    this.lockTime = lockTime;
  }

  @Override
  @NonNull
  public SlidingFinishLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment to the parent is done separately below, only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the error reporting below.
    missingId: {
      id = R.id.lock_date;
      TextView lockDate = ViewBindings.findChildViewById(rootView, id);
      if (lockDate == null) {
        break missingId;
      }

      // No lookup happens here, so id is not updated; a root of another type throws
      // ClassCastException instead of reaching the missing-id path.
      SlidingFinishLayout rootSecond = (SlidingFinishLayout) rootView;

      id = R.id.lock_time;
      TextView lockTime = ViewBindings.findChildViewById(rootView, id);
      if (lockTime == null) {
        break missingId;
      }

      return new ActivityLockBinding((SlidingFinishLayout) rootView, lockDate, rootSecond,
          lockTime);
    }
    // For example, if lock_date is found but lock_time is not, id holds R.id.lock_time, since the
    // root cast in between leaves id unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
