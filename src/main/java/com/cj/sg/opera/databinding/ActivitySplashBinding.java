/*
 * Gives typed access to the splash screen's ad container and splash layout. inflate builds the
 * layout unattached, adds it to the parent only when asked, then calls bind. bind looks up both
 * views by id in order and throws a NullPointerException naming the first one missing. It casts
 * the root to RelativeLayout.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cj.sg.opera.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout layoutSplash;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull LinearLayout layoutSplash) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.layoutSplash = layoutSplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated layout's own root is returned, not the parent, because attachToParent is false
    // here.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // A caller passing true must also supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization pass.
    String missingId;
    // missingId is set before each lookup, so a break carries the name of the view not found. If
    // both views are absent, the message names adContainer because it is checked first.
    missingId: {
      missingId = "adContainer";
      FrameLayout adContainer = rootView.findViewById(R.id.adContainer);
      if (adContainer == null) {
        break missingId;
      }

      missingId = "layoutSplash";
      LinearLayout layoutSplash = rootView.findViewById(R.id.layoutSplash);
      if (layoutSplash == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, adContainer, layoutSplash);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
