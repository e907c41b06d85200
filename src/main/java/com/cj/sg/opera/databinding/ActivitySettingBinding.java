/*
 * Binds the activity_setting layout to nine typed fields: the LinearLayout root, one ImageView and
 * seven SelfSetLayout children. Both inflate overloads end in bind, which looks the eight children
 * up by id in a fixed order. On the first miss, bind throws a NullPointerException with that id's
 * resource name; otherwise it passes the views to the constructor.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.widget.SelfSetLayout;

public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView imageLogout;

    @NonNull
    public final SelfSetLayout layoutAdTxt;

    @NonNull
    public final SelfSetLayout layoutChildTxt;

    @NonNull
    public final SelfSetLayout layoutClearCache;

    @NonNull
    public final SelfSetLayout layoutSwitchTxt;

    @NonNull
    public final SelfSetLayout layoutTime;

    @NonNull
    public final SelfSetLayout layoutUnRegister;

    @NonNull
    public final SelfSetLayout layoutVersion;

    /**
     * Performs no null checks; views handed in directly are stored as given, and only the bind
     * path verifies them.
     */
    public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageLogout,
            @NonNull SelfSetLayout layoutAdTxt, @NonNull SelfSetLayout layoutChildTxt,
            @NonNull SelfSetLayout layoutClearCache, @NonNull SelfSetLayout layoutSwitchTxt,
            @NonNull SelfSetLayout layoutTime, @NonNull SelfSetLayout layoutUnRegister,
            @NonNull SelfSetLayout layoutVersion) {
        this.root = rootView;
        this.imageLogout = imageLogout;
        this.layoutAdTxt = layoutAdTxt;
        this.layoutChildTxt = layoutChildTxt;
        this.layoutClearCache = layoutClearCache;
        this.layoutSwitchTxt = layoutSwitchTxt;
        this.layoutTime = layoutTime;
        this.layoutUnRegister = layoutUnRegister;
        this.layoutVersion = layoutVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Same as calling the three-argument overload with a null parent and no attachment.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so the addView below is the only place the root
        // joins parent.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        // A true flag requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The eight ids are searched starting with imageLogout and ending with layoutVersion, so if
     * imageLogout and layoutVersion are both missing, the error names imageLogout after one
     * lookup.
     */
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // A break from any check below skips the return and lands on the error code.
        missingId: {
            id = R.id.imageLogout;
            ImageView imageLogout = ViewBindings.findChildViewById(rootView, id);
            if (imageLogout == null) {
                break missingId;
            }

            id = R.id.layoutAdTxt;
            SelfSetLayout layoutAdTxt = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdTxt == null) {
                break missingId;
            }

            id = R.id.layoutChildTxt;
            SelfSetLayout layoutChildTxt = ViewBindings.findChildViewById(rootView, id);
            if (layoutChildTxt == null) {
                break missingId;
            }

            id = R.id.layoutClearCache;
            SelfSetLayout layoutClearCache = ViewBindings.findChildViewById(rootView, id);
            if (layoutClearCache == null) {
                break missingId;
            }

            id = R.id.layoutSwitchTxt;
            SelfSetLayout layoutSwitchTxt = ViewBindings.findChildViewById(rootView, id);
            if (layoutSwitchTxt == null) {
                break missingId;
            }

            id = R.id.layoutTime;
            SelfSetLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutTime == null) {
                break missingId;
            }

            id = R.id.layoutUnRegister;
            SelfSetLayout layoutUnRegister = ViewBindings.findChildViewById(rootView, id);
            if (layoutUnRegister == null) {
                break missingId;
            }

            id = R.id.layoutVersion;
            SelfSetLayout layoutVersion = ViewBindings.findChildViewById(rootView, id);
            if (layoutVersion == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout whose top view has another type throws
            // ClassCastException here instead of reaching the constructor.
            return new ActivitySettingBinding((LinearLayout) rootView, imageLogout, layoutAdTxt,
                    layoutChildTxt, layoutClearCache, layoutSwitchTxt, layoutTime, layoutUnRegister,
                    layoutVersion);
        }
        // Runs only after a break; the message ends with the full resource name of the id that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
