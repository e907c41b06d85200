/*
 * Wraps the fragment_mine_his layout. bind finds the LinearLayout ll_his_more and the RecyclerView
 * under the FrameLayout root and packs all three into an immutable holder, while inflate loads the
 * layout and delegates to bind. If either child is absent, bind throws a NullPointerException
 * naming the missing ID instead of returning a partial binding.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;

public final class FragmentMineHisBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llHisMore;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentMineHisBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llHisMore,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llHisMore = llHisMore;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineHisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup runs before recycler_view, so when both are missing the error names
      // ll_his_more. id keeps the failing value for the message after the block.
      id = R.id.ll_his_more;
      LinearLayout llHisMore = ViewBindings.findChildViewById(rootView, id);
      if (llHisMore == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout at the top of the layout; any other root type throws
      // ClassCastException.
      return new FragmentMineHisBinding((FrameLayout) rootView, llHisMore, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
