/*
 * Gives typed access to the views of the fragment_video layout: a LinearLayout root with a
 * FrameLayout, two image views, a search row and an XTabLayout. inflate builds the tree and passes
 * its root to bind. bind finds the seven children by ID and constructs the binding only when all
 * are present. Otherwise it throws with the first missing field's name. The fields are final and
 * tied to one view tree.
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

import com.androidkun.xtablayout.XTabLayout;
import com.cj.sg.opera.R;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only looked up and exposed here; nothing in this class adds content to it.
   */
  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final ImageView imageSearch;

  /**
   * Declared as AppCompatImageView while imageViewTime is a plain ImageView; each field type must
   * match, or be a superclass of, the class in the layout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageViewList;

  @NonNull
  public final ImageView imageViewTime;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final XTabLayout tabLayoutTop;

  @NonNull
  public final TextView textViewSearch;

  private FragmentVideoBinding(@NonNull LinearLayout rootView,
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

  /**
   * Inflates with no parent; the root is detached and has no container layout params.
   */
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build the root's layout params; attachToParent true adds the root with
   * addView and so needs a non-null parent.
   */
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven children in declaration order, from fragmentLayout to textViewSearch, and
   * stops at the first one missing.
   */
  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // A missing view records its field name and breaks out to the throw below.
    int id;
    String missingId;
    missingId: {
      // The resource is fragment_layout, but an error reports the field name fragmentLayout; the
      // same holds for image_view_list, image_view_time, ll_search and text_view_search.
      id = R.id.fragment_layout;
      FrameLayout fragmentLayout = rootView.findViewById(id);
      if (fragmentLayout == null) {
        missingId = "fragmentLayout";
        break missingId;
      }

      id = R.id.imageSearch;
      ImageView imageSearch = rootView.findViewById(id);
      if (imageSearch == null) {
        missingId = "imageSearch";
        break missingId;
      }

      id = R.id.image_view_list;
      AppCompatImageView imageViewList = rootView.findViewById(id);
      if (imageViewList == null) {
        missingId = "imageViewList";
        break missingId;
      }

      id = R.id.image_view_time;
      ImageView imageViewTime = rootView.findViewById(id);
      if (imageViewTime == null) {
        missingId = "imageViewTime";
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        missingId = "llSearch";
        break missingId;
      }

      id = R.id.tabLayoutTop;
      XTabLayout tabLayoutTop = rootView.findViewById(id);
      if (tabLayoutTop == null) {
        missingId = "tabLayoutTop";
        break missingId;
      }

      id = R.id.text_view_search;
      TextView textViewSearch = rootView.findViewById(id);
      if (textViewSearch == null) {
        missingId = "textViewSearch";
        break missingId;
      }

      // The root of fragment_video must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentVideoBinding((LinearLayout) rootView, fragmentLayout, imageSearch,
          imageViewList, imageViewTime, llSearch, tabLayoutTop, textViewSearch);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
