/*
 * Binds the fragment_common_recycler_view layout, whose root is a SmartRefreshLayout holding a
 * RelativeLayout and a RecyclerView. The root is exposed as both rootView and refreshLayout, which
 * are the same object, so refresh calls can go through either field. inflate builds the tree, and
 * bind checks that both children exist before creating the binding.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCommonRecyclerViewBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final RelativeLayout layoutNoMoraData;

  @NonNull
  public final RecyclerView listItemRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentCommonRecyclerViewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RelativeLayout layoutNoMoraData, @NonNull RecyclerView listItemRecycler,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.layoutNoMoraData = layoutNoMoraData;
    this.listItemRecycler = listItemRecycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_common_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonRecyclerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // layoutNoMoraData is checked first, so if both ids are missing the message names it rather
      // than list_item_recycler.
      id = R.id.layoutNoMoraData;
      RelativeLayout layoutNoMoraData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoMoraData == null) {
        break missingId;
      }

      id = R.id.list_item_recycler;
      RecyclerView listItemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listItemRecycler == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A missing child is therefore reported
      // before a wrong root type could raise a ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // The same cast root fills both the first and last constructor arguments.
      return new FragmentCommonRecyclerViewBinding((SmartRefreshLayout) rootView, layoutNoMoraData,
          listItemRecycler, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
