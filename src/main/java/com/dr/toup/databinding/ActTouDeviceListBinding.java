/*
 * Connects the act_tou_device_list layout to typed fields. inflate builds the view tree, and bind
 * looks up the header include, the searching panel and the RecyclerView by id. The header view is
 * then wrapped by LayoutHeaderBinding.bind. If a required view is missing, bind throws
 * NullPointerException naming the first missing id, so a layout edit that drops or renames one of
 * these ids fails when the layout is inflated.
 */
package com.dr.toup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dr.toup.R;

public final class ActTouDeviceListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutHeaderBinding includeHeader;

  @NonNull
  public final LinearLayout llSearching;

  @NonNull
  public final RecyclerView recyclerView;

  public ActTouDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeaderBinding includeHeader, @NonNull LinearLayout llSearching,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.includeHeader = includeHeader;
    this.llSearching = llSearching;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTouDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTouDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout parameters; attaching is done explicitly below,
    // and attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.act_tou_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTouDeviceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each break jumps past the return to the error code after this block, with id still holding
    // the id that failed.
    missingId: {
      id = R.id.include_header;
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_includeHeader = LayoutHeaderBinding.bind(includeHeader);

      id = R.id.ll_searching;
      LinearLayout llSearching = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSearching == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException.
      return new ActTouDeviceListBinding((LinearLayout) rootView, binding_includeHeader, llSearching,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
