/*
 * Turns the fragment_mine layout into an object holding typed references to its root
 * NestedScrollView and seventeen child views: an ad FrameLayout, three ImageViews, one
 * LinearLayout, two SgTextViews and ten SelfLayout rows. inflate loads the layout and hands the
 * root to bind. bind looks up every child by resource ID in a fixed order and calls the
 * constructor only after all are found, so a binding returned by bind never holds a null field.
 * The first ID that is not found ends the lookup and is reported by name in a
 * NullPointerException.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.widget.SelfLayout;

/**
 * Fields are public and final and are set once in the constructor. Each holds the view found under
 * the matching ID, so code that reads them needs no lookups or casts.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adContentFragment;

  @NonNull
  public final ImageView imageHis;

  @NonNull
  public final ImageView imageMsg;

  @NonNull
  public final ImageView imageViewHeader;

  @NonNull
  public final SelfLayout layoutAboutUs;

  @NonNull
  public final SelfLayout layoutContactService;

  @NonNull
  public final SelfLayout layoutDramaLiked;

  @NonNull
  public final SelfLayout layoutFeedBack;

  @NonNull
  public final SelfLayout layoutMyDownload;

  @NonNull
  public final SelfLayout layoutSetting;

  @NonNull
  public final SelfLayout layoutShopping;

  @NonNull
  public final LinearLayout layoutUnLogin;

  @NonNull
  public final SelfLayout layoutVersion;

  @NonNull
  public final SelfLayout layoutWelcome;

  @NonNull
  public final SelfLayout layoutYS;

  @NonNull
  public final SgTextView textViewAccount;

  @NonNull
  public final SgTextView textViewState;

  /**
   * Takes the views in the same order bind finds them. The constructor does not check its
   * arguments, so callers other than bind must pass non-null views themselves.
   */
  public FragmentMineBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout adContentFragment, @NonNull ImageView imageHis,
      @NonNull ImageView imageMsg, @NonNull ImageView imageViewHeader,
      @NonNull SelfLayout layoutAboutUs, @NonNull SelfLayout layoutContactService,
      @NonNull SelfLayout layoutDramaLiked, @NonNull SelfLayout layoutFeedBack,
      @NonNull SelfLayout layoutMyDownload, @NonNull SelfLayout layoutSetting,
      @NonNull SelfLayout layoutShopping, @NonNull LinearLayout layoutUnLogin,
      @NonNull SelfLayout layoutVersion, @NonNull SelfLayout layoutWelcome,
      @NonNull SelfLayout layoutYS, @NonNull SgTextView textViewAccount,
      @NonNull SgTextView textViewState) {
    this.rootView = rootView;
    this.adContentFragment = adContentFragment;
    this.imageHis = imageHis;
    this.imageMsg = imageMsg;
    this.imageViewHeader = imageViewHeader;
    this.layoutAboutUs = layoutAboutUs;
    this.layoutContactService = layoutContactService;
    this.layoutDramaLiked = layoutDramaLiked;
    this.layoutFeedBack = layoutFeedBack;
    this.layoutMyDownload = layoutMyDownload;
    this.layoutSetting = layoutSetting;
    this.layoutShopping = layoutShopping;
    this.layoutUnLogin = layoutUnLogin;
    this.layoutVersion = layoutVersion;
    this.layoutWelcome = layoutWelcome;
    this.layoutYS = layoutYS;
    this.textViewAccount = textViewAccount;
    this.textViewState = textViewState;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and honoured by addView instead, so bind
    // runs on the same root either way. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the ID
    // whose lookup failed; the message below turns that ID into a resource name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if both imageMsg and
      // layoutYS were absent, only imageMsg would be reported.
      id = R.id.ad_content_fragment;
      FrameLayout adContentFragment = ViewBindings.findChildViewById(rootView, id);
      if (adContentFragment == null) {
        break missingId;
      }

      id = R.id.imageHis;
      ImageView imageHis = ViewBindings.findChildViewById(rootView, id);
      if (imageHis == null) {
        break missingId;
      }

      id = R.id.imageMsg;
      ImageView imageMsg = ViewBindings.findChildViewById(rootView, id);
      if (imageMsg == null) {
        break missingId;
      }

      id = R.id.image_view_header;
      ImageView imageViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeader == null) {
        break missingId;
      }

      id = R.id.layoutAboutUs;
      SelfLayout layoutAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboutUs == null) {
        break missingId;
      }

      id = R.id.layoutContactService;
      SelfLayout layoutContactService = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactService == null) {
        break missingId;
      }

      id = R.id.layoutDramaLiked;
      SelfLayout layoutDramaLiked = ViewBindings.findChildViewById(rootView, id);
      if (layoutDramaLiked == null) {
        break missingId;
      }

      id = R.id.layoutFeedBack;
      SelfLayout layoutFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedBack == null) {
        break missingId;
      }

      id = R.id.layoutMyDownload;
      SelfLayout layoutMyDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyDownload == null) {
        break missingId;
      }

      id = R.id.layoutSetting;
      SelfLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.layoutShopping;
      SelfLayout layoutShopping = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopping == null) {
        break missingId;
      }

      // layoutUnLogin is the only child typed as LinearLayout. A view of another type under this
      // ID would fail with a ClassCastException at the assignment, before the null check runs.
      id = R.id.layoutUnLogin;
      LinearLayout layoutUnLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnLogin == null) {
        break missingId;
      }

      id = R.id.layoutVersion;
      SelfLayout layoutVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutVersion == null) {
        break missingId;
      }

      id = R.id.layoutWelcome;
      SelfLayout layoutWelcome = ViewBindings.findChildViewById(rootView, id);
      if (layoutWelcome == null) {
        break missingId;
      }

      id = R.id.layoutYS;
      SelfLayout layoutYS = ViewBindings.findChildViewById(rootView, id);
      if (layoutYS == null) {
        break missingId;
      }

      id = R.id.text_view_account;
      SgTextView textViewAccount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccount == null) {
        break missingId;
      }

      id = R.id.text_view_state;
      SgTextView textViewState = ViewBindings.findChildViewById(rootView, id);
      if (textViewState == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast assumes the layout's root is a
      // NestedScrollView and throws ClassCastException otherwise.
      return new FragmentMineBinding((NestedScrollView) rootView, adContentFragment, imageHis,
          imageMsg, imageViewHeader, layoutAboutUs, layoutContactService, layoutDramaLiked,
          layoutFeedBack, layoutMyDownload, layoutSetting, layoutShopping, layoutUnLogin,
          layoutVersion, layoutWelcome, layoutYS, textViewAccount, textViewState);
    }
    // getResourceName gives the full package:type/entry name of the failed ID, so the message
    // points to the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
