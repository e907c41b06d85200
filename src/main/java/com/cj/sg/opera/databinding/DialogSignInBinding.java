/*
 * Binds the dialog_sign_in layout to typed fields: a LinearLayout root, seven status rows and
 * three TextViews. Rows 4 and 7 are SignInGiftStatusLayout, while rows 1, 2, 3, 5 and 6 are
 * SignInStatusLayout. bind fetches the rows by the ids layout1 to layout7. inflate builds the view
 * tree and passes it to bind. bind checks ten ids in a fixed order and throws on the first one
 * missing, so a binding it returns never holds a null field.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.widget.dialog.ui.SignInGiftStatusLayout;
import com.cj.sg.opera.ui.widget.dialog.ui.SignInStatusLayout;

public final class DialogSignInBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to R.id.layout1. The fields statusLayout1 through giftStatusLayout7 map one to one onto
   * the ids layout1 through layout7, so each field's number matches its id's number.
   */
  @NonNull
  public final SignInStatusLayout statusLayout1;

  @NonNull
  public final SignInStatusLayout statusLayout2;

  @NonNull
  public final SignInStatusLayout statusLayout3;

  /**
   * Declared as SignInGiftStatusLayout, unlike its neighbours. If the layout puts a different
   * class at R.id.layout4, the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SignInGiftStatusLayout giftStatusLayout4;

  @NonNull
  public final SignInStatusLayout statusLayout5;

  @NonNull
  public final SignInStatusLayout statusLayout6;

  @NonNull
  public final SignInGiftStatusLayout giftStatusLayout7;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  /**
   * Looked up by R.id.txtGoldLottery, after txt1 and txt2, making it the last of the ten checks in
   * bind.
   */
  @NonNull
  public final TextView txtGoldLottery;

  /**
   * Stores the views exactly as given, without checking them. bind is the path that makes sure
   * each argument came from the layout and is non-null.
   */
  public DialogSignInBinding(@NonNull LinearLayout rootView,
      @NonNull SignInStatusLayout statusLayout1, @NonNull SignInStatusLayout statusLayout2,
      @NonNull SignInStatusLayout statusLayout3, @NonNull SignInGiftStatusLayout giftStatusLayout4,
      @NonNull SignInStatusLayout statusLayout5, @NonNull SignInStatusLayout statusLayout6,
      @NonNull SignInGiftStatusLayout giftStatusLayout7, @NonNull TextView txt1,
      @NonNull TextView txt2, @NonNull TextView txtGoldLottery) {
    this.rootView = rootView;
    this.statusLayout1 = statusLayout1;
    this.statusLayout2 = statusLayout2;
    this.statusLayout3 = statusLayout3;
    this.giftStatusLayout4 = giftStatusLayout4;
    this.statusLayout5 = statusLayout5;
    this.statusLayout6 = statusLayout6;
    this.giftStatusLayout7 = giftStatusLayout7;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txtGoldLottery = txtGoldLottery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater resolve the root's layout_
    // attributes against parent. Whether the view is actually attached is left to the flag below.
    View root = inflater.inflate(R.layout.dialog_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, and the
    // returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // The ten lookups run in the order the constructor takes its arguments. When several ids are
    // missing, only the first in this order is reported.
    missingId: {
      id = R.id.layout1;
      SignInStatusLayout statusLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      SignInStatusLayout statusLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      SignInStatusLayout statusLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      SignInGiftStatusLayout giftStatusLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (giftStatusLayout4 == null) {
        break missingId;
      }

      id = R.id.layout5;
      SignInStatusLayout statusLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout5 == null) {
        break missingId;
      }

      id = R.id.layout6;
      SignInStatusLayout statusLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout6 == null) {
        break missingId;
      }

      id = R.id.layout7;
      SignInGiftStatusLayout giftStatusLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (giftStatusLayout7 == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txtGoldLottery;
      TextView txtGoldLottery = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldLottery == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. It is reached only after
      // all ten lookups have succeeded.
      return new DialogSignInBinding((LinearLayout) rootView, statusLayout1, statusLayout2,
          statusLayout3, giftStatusLayout4, statusLayout5, statusLayout6, giftStatusLayout7, txt1,
          txt2, txtGoldLottery);
    }
    // Here id holds the lookup that failed. For example, if layout1 to layout6 resolve and layout7
    // does not, getResourceName gives the full name of R.id.layout7 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
