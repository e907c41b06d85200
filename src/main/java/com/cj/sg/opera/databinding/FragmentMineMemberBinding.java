/*
 * Gives typed access to the fragment_mine_member layout: a ConstraintLayout root holding three
 * TextViews for date, hint and member hint. inflate creates the view tree and passes it to bind.
 * bind resolves the three IDs one after another and builds the binding only once all are present.
 * The first absent ID aborts with a NullPointerException carrying its resource name.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;

public final class FragmentMineMemberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewHint;

  @NonNull
  public final TextView textViewMemberHint;

  public FragmentMineMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewDate, @NonNull TextView textViewHint,
      @NonNull TextView textViewMemberHint) {
    this.rootView = rootView;
    this.textViewDate = textViewDate;
    this.textViewHint = textViewHint;
    this.textViewMemberHint = textViewMemberHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineMemberBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump straight to the error path with id still set to
    // the ID being searched. For example, id is text_view_hint when only that view is missing.
    missingId: {
      id = R.id.text_view_date;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.text_view_hint;
      TextView textViewHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewHint == null) {
        break missingId;
      }

      id = R.id.text_view_member_hint;
      TextView textViewMemberHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewMemberHint == null) {
        break missingId;
      }

      return new FragmentMineMemberBinding((ConstraintLayout) rootView, textViewDate, textViewHint,
          textViewMemberHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
