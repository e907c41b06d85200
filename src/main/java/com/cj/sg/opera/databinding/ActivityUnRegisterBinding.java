/*
 * Binds the activity_un_register layout through its LinearLayout root alone. This binding exposes
 * no child views, so bind does no id lookups: it only rejects null and casts the root.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cj.sg.opera.R;

public final class ActivityUnRegisterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ActivityUnRegisterBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUnRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUnRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_un_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUnRegisterBinding bind(@NonNull View rootView) {
        // The explicit check is needed because casting null succeeds, so without it a null root
        // would silently become a binding's rootView; the message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the top view is not a LinearLayout.
        return new ActivityUnRegisterBinding((LinearLayout) rootView);
    }
}
