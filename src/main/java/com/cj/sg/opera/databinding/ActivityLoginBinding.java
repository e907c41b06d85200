/*
 * Holds typed references to the views of the activity_login layout, so callers do not repeat ID
 * lookups. A caller gets a binding in one of two ways: one of the two inflate methods loads the
 * layout, or bind is handed a view tree that already exists. Both routes end in bind, which finds
 * sixteen child views by ID and passes them, with the root, to the constructor. Every field is
 * final and set once, so a binding reflects the view tree as it was when bind ran. If any listed
 * ID is absent, bind builds no binding and throws instead.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.commlib.ui.widget.SmsBtnView;
import com.cj.commlib.ui.widget.sg.SgButton;
import com.cj.commlib.ui.widget.sg.SgEditView;
import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;

/**
 * Implements ViewBinding so that generic code can reach the inflated root through getRoot without
 * knowing this layout.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The top view of the layout, which bind requires to be a LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SmsBtnView btnGetCode;

  @NonNull
  public final SgButton btnLogin;

  @NonNull
  public final CheckBox checkboxPhone;

  @NonNull
  public final SgEditView editCode;

  @NonNull
  public final SgEditView editPhone;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageChangePhone;

  @NonNull
  public final ImageView imageChangeWeChat;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutChangeWeChat;

  @NonNull
  public final LinearLayout layoutLoginPhone;

  @NonNull
  public final RelativeLayout layoutLoginWeChat;

  @NonNull
  public final RelativeLayout layoutWechatLogin;

  /**
   * Found under the layout ID llt_root_bar, not under an ID that matches this field's name.
   */
  @NonNull
  public final RelativeLayout rootBar;

  @NonNull
  public final TextView txtPolicy;

  /**
   * Found under the layout ID txtTittle.
   */
  @NonNull
  public final SgTextView txtTitle;

  /**
   * Stores the views as given, with no null checks; only the path through bind guarantees that
   * each argument was actually found.
   */
  public ActivityLoginBinding(@NonNull LinearLayout rootLayout, @NonNull SmsBtnView btnGetCode,
      @NonNull SgButton btnLogin, @NonNull CheckBox checkboxPhone, @NonNull SgEditView editCode,
      @NonNull SgEditView editPhone, @NonNull ImageView imageBack,
      @NonNull ImageView imageChangePhone, @NonNull ImageView imageChangeWeChat,
      @NonNull LinearLayout layoutBack, @NonNull LinearLayout layoutChangeWeChat,
      @NonNull LinearLayout layoutLoginPhone, @NonNull RelativeLayout layoutLoginWeChat,
      @NonNull RelativeLayout layoutWechatLogin, @NonNull RelativeLayout rootBar,
      @NonNull TextView txtPolicy, @NonNull SgTextView txtTitle) {
    this.rootLayout = rootLayout;
    this.btnGetCode = btnGetCode;
    this.btnLogin = btnLogin;
    this.checkboxPhone = checkboxPhone;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.imageBack = imageBack;
    this.imageChangePhone = imageChangePhone;
    this.imageChangeWeChat = imageChangeWeChat;
    this.layoutBack = layoutBack;
    this.layoutChangeWeChat = layoutChangeWeChat;
    this.layoutLoginPhone = layoutLoginPhone;
    this.layoutLoginWeChat = layoutLoginWeChat;
    this.layoutWechatLogin = layoutWechatLogin;
    this.rootBar = rootBar;
    this.txtPolicy = txtPolicy;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the concrete LinearLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent, while the adding happens in the next step. When attachToParent is true, parent must
    // be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing ID throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when a check fails, it still names the view that was
    // missing, which the message below reports.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return and landing on the
    // throw. Lookups run in field order, so when several views are absent only the first is
    // reported: if btnGetCode is found but btnLogin is null, id is R.id.btnLogin when the block
    // exits.
    missingId: {
      id = R.id.btnGetCode;
      SmsBtnView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      SgButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkboxPhone;
      CheckBox checkboxPhone = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPhone == null) {
        break missingId;
      }

      id = R.id.editCode;
      SgEditView editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.editPhone;
      SgEditView editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageChangePhone;
      ImageView imageChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (imageChangePhone == null) {
        break missingId;
      }

      id = R.id.imageChangeWeChat;
      ImageView imageChangeWeChat = ViewBindings.findChildViewById(rootView, id);
      if (imageChangeWeChat == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutChangeWeChat;
      LinearLayout layoutChangeWeChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeWeChat == null) {
        break missingId;
      }

      id = R.id.layoutLoginPhone;
      LinearLayout layoutLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginPhone == null) {
        break missingId;
      }

      id = R.id.layoutLoginWeChat;
      RelativeLayout layoutLoginWeChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginWeChat == null) {
        break missingId;
      }

      id = R.id.layoutWechatLogin;
      RelativeLayout layoutWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechatLogin == null) {
        break missingId;
      }

      // The ID here is llt_root_bar while the field is rootBar, so a rename on either side needs
      // the other checked.
      id = R.id.llt_root_bar;
      RelativeLayout rootBar = ViewBindings.findChildViewById(rootView, id);
      if (rootBar == null) {
        break missingId;
      }

      id = R.id.txtPolicy;
      TextView txtPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicy == null) {
        break missingId;
      }

      id = R.id.txtTittle;
      SgTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, btnGetCode, btnLogin, checkboxPhone,
          editCode, editPhone, imageBack, imageChangePhone, imageChangeWeChat, layoutBack,
          layoutChangeWeChat, layoutLoginPhone, layoutLoginWeChat, layoutWechatLogin, rootBar,
          txtPolicy, txtTitle);
    }
    // getResourceName gives the full package:id/entry name, so in the example above the message
    // ends in id/btnLogin rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
