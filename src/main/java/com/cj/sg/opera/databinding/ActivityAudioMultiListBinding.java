/*
 * Binds the activity_audio_multi_list layout: back and search images, a RelativeLayout bar, an
 * SgViewpager, a TabLayout and a title SgTextView. inflate creates the view tree, and bind finds
 * the six views beneath the LinearLayout root in a fixed order. bind throws on the first view it
 * cannot find, so no field of a returned binding is null.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.widget.SgViewpager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAudioMultiListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageSearch;

  /**
   * Bound from llt_root_bar, a view beneath the root and distinct from rootView.
   */
  @NonNull
  public final RelativeLayout rootBar;

  @NonNull
  public final SgViewpager mainViewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SgTextView titleText;

  /**
   * Stores the views unchecked; bind passes them in only after each lookup has succeeded.
   */
  public ActivityAudioMultiListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBack,
      @NonNull ImageView imageSearch, @NonNull RelativeLayout rootBar,
      @NonNull SgViewpager mainViewPager, @NonNull TabLayout tabLayout,
      @NonNull SgTextView titleText) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageSearch = imageSearch;
    this.rootBar = rootBar;
    this.mainViewPager = mainViewPager;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root carries no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static ActivityAudioMultiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent helps build the root's layout params while addView does the attaching, so parent must
   * be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityAudioMultiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_audio_multi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run imageBack, imageSearch, llt_root_bar, main_view_page, tabLayoutKind, then
   * txtTittle; a layout lacking only tabLayoutKind passes four lookups, and the break leaves id at
   * tabLayoutKind.
   */
  @NonNull
  public static ActivityAudioMultiListBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageSearch;
      ImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.llt_root_bar;
      RelativeLayout rootBar = ViewBindings.findChildViewById(rootView, id);
      if (rootBar == null) {
        break missingId;
      }

      id = R.id.main_view_page;
      SgViewpager mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.tabLayoutKind;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txtTittle;
      SgTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityAudioMultiListBinding((LinearLayout) rootView, imageBack, imageSearch,
          rootBar, mainViewPager, tabLayout, titleText);
    }
    // The resource name of the id makes the NullPointerException message name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
