/*
 * Wraps the input_password layout: a LinearLayout root with four EditText fields, the LinearLayout
 * that holds them, a title, a subtitle and two TextViews named teenageCancel and teenageConfirm.
 * bind looks up the nine children one by one in a fixed order and throws on the first absent id,
 * naming it by resource name. Callers get a binding only when every listed view exists, so each
 * public field is non-null after bind.
 */
package com.cj.commlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.commlib.R;

public final class InputPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The four inputs are separate fields, input1 to input4, each looked up by its own id; the
   * binding sets up no link between them.
   */
  @NonNull
  public final EditText input1;

  @NonNull
  public final EditText input2;

  @NonNull
  public final EditText input3;

  @NonNull
  public final EditText input4;

  /**
   * Bound from id input_layout; bind checks it only after all four inputs are found.
   */
  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView teenageCancel;

  @NonNull
  public final TextView teenageConfirm;

  @NonNull
  public final TextView title;

  /**
   * Takes views that are already found and does no checks of its own; bind is the path that
   * verifies each id first.
   */
  public InputPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText input1,
      @NonNull EditText input2, @NonNull EditText input3, @NonNull EditText input4,
      @NonNull LinearLayout inputLayout, @NonNull TextView subTitle,
      @NonNull TextView teenageCancel, @NonNull TextView teenageConfirm, @NonNull TextView title) {
    this.rootView = rootView;
    this.input1 = input1;
    this.input2 = input2;
    this.input3 = input3;
    this.input4 = input4;
    this.inputLayout = inputLayout;
    this.subTitle = subTitle;
    this.teenageCancel = teenageCancel;
    this.teenageConfirm = teenageConfirm;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.input_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookups run in the order input1 to input4, input_layout, sub_title, teenage_cancel,
      // teenage_confirm, title. The first null ends the block with id left on that view.
      id = R.id.input1;
      EditText input1 = ViewBindings.findChildViewById(rootView, id);
      if (input1 == null) {
        break missingId;
      }

      id = R.id.input2;
      EditText input2 = ViewBindings.findChildViewById(rootView, id);
      if (input2 == null) {
        break missingId;
      }

      id = R.id.input3;
      EditText input3 = ViewBindings.findChildViewById(rootView, id);
      if (input3 == null) {
        break missingId;
      }

      id = R.id.input4;
      EditText input4 = ViewBindings.findChildViewById(rootView, id);
      if (input4 == null) {
        break missingId;
      }

      // Example: with all four inputs present and input_layout absent, the message ends with the
      // resource name of input_layout, and the four TextViews after it are not looked up.
      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.teenage_cancel;
      TextView teenageCancel = ViewBindings.findChildViewById(rootView, id);
      if (teenageCancel == null) {
        break missingId;
      }

      id = R.id.teenage_confirm;
      TextView teenageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (teenageConfirm == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new InputPasswordBinding((LinearLayout) rootView, input1, input2, input3, input4,
          inputLayout, subTitle, teenageCancel, teenageConfirm, title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
