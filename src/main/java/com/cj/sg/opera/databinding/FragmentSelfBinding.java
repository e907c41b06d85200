/*
 * Holds typed references to the views of the fragment_self layout so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. A caller that already has the inflated root can call bind directly. bind finds each
 * required child by ID in a fixed order and passes all of them to the private constructor. The
 * root must be a NestedScrollView and every listed child must be present, or no binding is made.
 * All fields are final, so one binding stays tied to one view tree and a new tree needs a new
 * binding.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.widget.CircleImageView;
import com.cj.sg.opera.ui.widget.SelfLayout;

public final class FragmentSelfBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same view bind received, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CircleImageView imageHead;

  @NonNull
  public final ImageView imageHis;

  @NonNull
  public final ImageView imageMsg;

  @NonNull
  public final SelfLayout layoutAboutUs;

  @NonNull
  public final SelfLayout layoutContactService;

  @NonNull
  public final SelfLayout layoutFeedBack;

  /**
   * layoutLogin and layoutUnLogin are plain LinearLayouts while most other rows are SelfLayout.
   * Each field type must match, or be a superclass of, the class used in the layout, because the
   * result of findViewById is cast on assignment and a mismatch throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final SelfLayout layoutMyDownload;

  @NonNull
  public final SelfLayout layoutMyHis;

  @NonNull
  public final SelfLayout layoutMyMoney;

  @NonNull
  public final SelfLayout layoutSetting;

  @NonNull
  public final LinearLayout layoutUnLogin;

  @NonNull
  public final SelfLayout layoutVersion;

  @NonNull
  public final SelfLayout layoutWelcome;

  @NonNull
  public final SelfLayout layoutYS;

  /**
   * Typed only as View, so just View methods are available on it without a further cast.
   */
  @NonNull
  public final View lineMoney;

  @NonNull
  public final SgTextView txtUserName;

  /**
   * Private, so a binding can only come from bind or inflate, which find every view before calling
   * this.
   */
  private FragmentSelfBinding(@NonNull NestedScrollView rootView, @NonNull CircleImageView imageHead,
      @NonNull ImageView imageHis, @NonNull ImageView imageMsg, @NonNull SelfLayout layoutAboutUs,
      @NonNull SelfLayout layoutContactService, @NonNull SelfLayout layoutFeedBack,
      @NonNull LinearLayout layoutLogin, @NonNull SelfLayout layoutMyDownload,
      @NonNull SelfLayout layoutMyHis, @NonNull SelfLayout layoutMyMoney,
      @NonNull SelfLayout layoutSetting, @NonNull LinearLayout layoutUnLogin,
      @NonNull SelfLayout layoutVersion, @NonNull SelfLayout layoutWelcome,
      @NonNull SelfLayout layoutYS, @NonNull View lineMoney, @NonNull SgTextView txtUserName) {
    this.rootView = rootView;
    this.imageHead = imageHead;
    this.imageHis = imageHis;
    this.imageMsg = imageMsg;
    this.layoutAboutUs = layoutAboutUs;
    this.layoutContactService = layoutContactService;
    this.layoutFeedBack = layoutFeedBack;
    this.layoutLogin = layoutLogin;
    this.layoutMyDownload = layoutMyDownload;
    this.layoutMyHis = layoutMyHis;
    this.layoutMyMoney = layoutMyMoney;
    this.layoutSetting = layoutSetting;
    this.layoutUnLogin = layoutUnLogin;
    this.layoutVersion = layoutVersion;
    this.layoutWelcome = layoutWelcome;
    this.layoutYS = layoutYS;
    this.lineMoney = lineMoney;
    this.txtUserName = txtUserName;
  }

  /**
   * Returns the root given at construction, the same instance on every call.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout params are built for it; the
   * inflater never attaches. When attachToParent is true the root is then added with addView, so a
   * true flag needs a non-null parent.
   */
  @NonNull
  public static FragmentSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the exception is thrown with the
    // root already inside parent.
    return bind(root);
  }

  /**
   * Looks up 17 children in declaration order, from imageHead to txtUserName. The first one not
   * found stops the search, so a layout lacking both imageMsg and txtUserName reports only
   * imageMsg. findViewById searches the whole subtree under rootView, so a child need not be a
   * direct one.
   */
  @NonNull
  public static FragmentSelfBinding bind(@NonNull View rootView) {
    // A missing view records its field name and breaks out to the throw below.
    int id;
    // Assigned only on the break paths; Java's definite-assignment rules accept the read at the
    // throw because every path that reaches it sets this first.
    String missingId;
    // The block ends in a return, so it can never complete normally; reaching the code after it
    // always means a break.
    missingId: {
      id = R.id.imageHead;
      CircleImageView imageHead = rootView.findViewById(id);
      if (imageHead == null) {
        missingId = "imageHead";
        break missingId;
      }

      id = R.id.imageHis;
      ImageView imageHis = rootView.findViewById(id);
      if (imageHis == null) {
        missingId = "imageHis";
        break missingId;
      }

      id = R.id.imageMsg;
      ImageView imageMsg = rootView.findViewById(id);
      if (imageMsg == null) {
        missingId = "imageMsg";
        break missingId;
      }

      id = R.id.layoutAboutUs;
      SelfLayout layoutAboutUs = rootView.findViewById(id);
      if (layoutAboutUs == null) {
        missingId = "layoutAboutUs";
        break missingId;
      }

      id = R.id.layoutContactService;
      SelfLayout layoutContactService = rootView.findViewById(id);
      if (layoutContactService == null) {
        missingId = "layoutContactService";
        break missingId;
      }

      id = R.id.layoutFeedBack;
      SelfLayout layoutFeedBack = rootView.findViewById(id);
      if (layoutFeedBack == null) {
        missingId = "layoutFeedBack";
        break missingId;
      }

      id = R.id.layoutLogin;
      LinearLayout layoutLogin = rootView.findViewById(id);
      if (layoutLogin == null) {
        missingId = "layoutLogin";
        break missingId;
      }

      id = R.id.layoutMyDownload;
      SelfLayout layoutMyDownload = rootView.findViewById(id);
      if (layoutMyDownload == null) {
        missingId = "layoutMyDownload";
        break missingId;
      }

      id = R.id.layoutMyHis;
      SelfLayout layoutMyHis = rootView.findViewById(id);
      if (layoutMyHis == null) {
        missingId = "layoutMyHis";
        break missingId;
      }

      id = R.id.layoutMyMoney;
      SelfLayout layoutMyMoney = rootView.findViewById(id);
      if (layoutMyMoney == null) {
        missingId = "layoutMyMoney";
        break missingId;
      }

      id = R.id.layoutSetting;
      SelfLayout layoutSetting = rootView.findViewById(id);
      if (layoutSetting == null) {
        missingId = "layoutSetting";
        break missingId;
      }

      id = R.id.layoutUnLogin;
      LinearLayout layoutUnLogin = rootView.findViewById(id);
      if (layoutUnLogin == null) {
        missingId = "layoutUnLogin";
        break missingId;
      }

      id = R.id.layoutVersion;
      SelfLayout layoutVersion = rootView.findViewById(id);
      if (layoutVersion == null) {
        missingId = "layoutVersion";
        break missingId;
      }

      id = R.id.layoutWelcome;
      SelfLayout layoutWelcome = rootView.findViewById(id);
      if (layoutWelcome == null) {
        missingId = "layoutWelcome";
        break missingId;
      }

      id = R.id.layoutYS;
      SelfLayout layoutYS = rootView.findViewById(id);
      if (layoutYS == null) {
        missingId = "layoutYS";
        break missingId;
      }

      id = R.id.lineMoney;
      View lineMoney = rootView.findViewById(id);
      if (lineMoney == null) {
        missingId = "lineMoney";
        break missingId;
      }

      id = R.id.txtUserName;
      SgTextView txtUserName = rootView.findViewById(id);
      if (txtUserName == null) {
        missingId = "txtUserName";
        break missingId;
      }

      // The cast assumes the root of fragment_self is a NestedScrollView; any other root type
      // throws ClassCastException here, even after all children were found.
      return new FragmentSelfBinding((NestedScrollView) rootView, imageHead, imageHis, imageMsg,
          layoutAboutUs, layoutContactService, layoutFeedBack, layoutLogin, layoutMyDownload,
          layoutMyHis, layoutMyMoney, layoutSetting, layoutUnLogin, layoutVersion, layoutWelcome,
          layoutYS, lineMoney, txtUserName);
    }
    // The message names the field, not the resource; a missing layoutYS gives "Missing required
    // view with ID: layoutYS".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
