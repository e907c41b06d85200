/*
 * Binds the fragment_gold_task_list layout, a FrameLayout root that contains a second FrameLayout
 * and a RecyclerView. inflate creates the tree and calls bind. bind finds frame_layout_ad and then
 * list_item_recycler. It returns a holder with all three views, or throws with the resource name
 * of the first ID it could not find.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;

public final class FragmentGoldTaskListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A different view from rootView even though both are FrameLayouts: this one is found by
   * R.id.frame_layout_ad beneath the root.
   */
  @NonNull
  public final FrameLayout frameLayoutAd;

  @NonNull
  public final RecyclerView listItemRecycler;

  public FragmentGoldTaskListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutAd, @NonNull RecyclerView listItemRecycler) {
    this.rootView = rootView;
    this.frameLayoutAd = frameLayoutAd;
    this.listItemRecycler = listItemRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is left to the addView call, so bind
    // always receives the FrameLayout root.
    View root = inflater.inflate(R.layout.fragment_gold_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldTaskListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.frame_layout_ad;
      FrameLayout frameLayoutAd = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutAd == null) {
        break missingId;
      }

      id = R.id.list_item_recycler;
      RecyclerView listItemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listItemRecycler == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after both lookups pass; a root of another type
      // throws ClassCastException at this point.
      return new FragmentGoldTaskListBinding((FrameLayout) rootView, frameLayoutAd,
          listItemRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
