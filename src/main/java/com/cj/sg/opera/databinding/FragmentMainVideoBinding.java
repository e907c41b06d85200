/*
 * Binds the fragment_main_video layout: a LinearLayout root holding a FrameLayout, three image
 * views, a nested LinearLayout, an XTabLayout and a TextView. inflate builds the tree and passes
 * the root to bind. bind looks up seven child IDs in a fixed order and returns a holder only when
 * every one is found. Otherwise it throws a NullPointerException naming the first absent ID.
 * getRoot returns the same LinearLayout that bind cast from its argument.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.androidkun.xtablayout.XTabLayout;
import com.cj.sg.opera.R;

public final class FragmentMainVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final ImageView imageSearch;

  /**
   * Typed as AppCompatImageView rather than plain ImageView. The view at image_view_list must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageViewList;

  @NonNull
  public final ImageView imageViewTime;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * A widget from the com.androidkun.xtablayout library rather than the platform; the view with ID
   * tabLayoutTop must be of this class for the typed lookup in bind to succeed.
   */
  @NonNull
  public final XTabLayout tabLayoutTop;

  @NonNull
  public final TextView textViewSearch;

  public FragmentMainVideoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentLayout, @NonNull ImageView imageSearch,
      @NonNull AppCompatImageView imageViewList, @NonNull ImageView imageViewTime,
      @NonNull LinearLayout llSearch, @NonNull XTabLayout tabLayoutTop,
      @NonNull TextView textViewSearch) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
    this.imageSearch = imageSearch;
    this.imageViewList = imageViewList;
    this.imageViewTime = imageViewTime;
    this.llSearch = llSearch;
    this.tabLayoutTop = tabLayoutTop;
    this.textViewSearch = textViewSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned View is the LinearLayout root; addView then
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // Seven lookups run in a fixed order from fragment_layout to text_view_search, and the first
    // null one ends the block. For example, an absent ll_search yields a message naming ll_search,
    // even if later views are also absent.
    missingId: {
      id = R.id.fragment_layout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.imageSearch;
      ImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.image_view_list;
      AppCompatImageView imageViewList = ViewBindings.findChildViewById(rootView, id);
      if (imageViewList == null) {
        break missingId;
      }

      id = R.id.image_view_time;
      ImageView imageViewTime = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTime == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tabLayoutTop;
      XTabLayout tabLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutTop == null) {
        break missingId;
      }

      id = R.id.text_view_search;
      TextView textViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearch == null) {
        break missingId;
      }

      // Reached only when all seven children were found; the root is cast to LinearLayout here and
      // throws ClassCastException if it is another type.
      return new FragmentMainVideoBinding((LinearLayout) rootView, fragmentLayout, imageSearch,
          imageViewList, imageViewTime, llSearch, tabLayoutTop, textViewSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
