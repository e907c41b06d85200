/*
 * Gives typed access to the fragment_recycler_no_more_data_view layout and its one required text
 * view, srl_classics_title. inflate builds the layout detached, attaches it only if asked, and
 * passes it to bind. bind throws a NullPointerException naming srlClassicsTitle when that id is
 * absent.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cj.sg.opera.R;

public final class FragmentRecyclerNoMoreDataViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView srlClassicsTitle;

  private FragmentRecyclerNoMoreDataViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView srlClassicsTitle) {
    this.rootView = rootView;
    this.srlClassicsTitle = srlClassicsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerNoMoreDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerNoMoreDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which is what bind
    // receives.
    View root = inflater.inflate(R.layout.fragment_recycler_no_more_data_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerNoMoreDataViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization pass.
    String missingId;
    missingId: {
      // The only lookup here, so a missing title always produces a message ending in
      // srlClassicsTitle.
      missingId = "srlClassicsTitle";
      TextView srlClassicsTitle = rootView.findViewById(R.id.srl_classics_title);
      if (srlClassicsTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown.
      return new FragmentRecyclerNoMoreDataViewBinding((LinearLayout) rootView, srlClassicsTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
