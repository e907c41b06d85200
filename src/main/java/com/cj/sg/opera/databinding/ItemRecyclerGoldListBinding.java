/*
 * Binds the item_recycler_gold_list layout to a LinearLayout root plus a divider view and three
 * SgTextView labels for name, description and time. Its fields and lookup sequence match the
 * gold-got-money binding, but the root type and layout resource differ, so the two are not
 * interchangeable. Callers inflate or bind. bind resolves each child by id and throws naming the
 * first missing one.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;

public final class ItemRecyclerGoldListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final SgTextView descText;

  @NonNull
  public final SgTextView nameText;

  @NonNull
  public final SgTextView timeText;

  public ItemRecyclerGoldListBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull SgTextView descText, @NonNull SgTextView nameText, @NonNull SgTextView timeText) {
    this.rootView = rootView;
    this.line = line;
    this.descText = descText;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerGoldListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerGoldListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the item root is returned; when attachToParent is true the
    // root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_recycler_gold_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerGoldListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null result, and the exception message then names that id; for
    // example, txtDesc when only it is absent.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      SgTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.txtName;
      SgTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.txtTime;
      SgTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Built only once all four children are found, with the root cast to LinearLayout.
      return new ItemRecyclerGoldListBinding((LinearLayout) rootView, line, descText, nameText,
          timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
