/*
 * Wraps the inflated activity_search layout so callers reach its fifteen child views through typed
 * final fields instead of repeated lookups. Both inflate overloads end in bind. bind looks up each
 * child by id and throws a NullPointerException naming the first id it cannot find. Only after
 * every lookup succeeds does it run the constructor, so a binding built this way holds no null
 * view. getRoot returns the LinearLayout at the top of the layout, which is the view to display or
 * attach.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.commlib.ui.widget.SgFlowLayout;
import com.cj.commlib.ui.widget.sg.SgEditView;
import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;

public final class ActivitySearchBinding implements ViewBinding {
    /**
     * The top view of the layout, returned by getRoot; unlike the other fields it is the view
     * passed to bind, not a child found by id.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout clContentLayout;

    @NonNull
    public final SgFlowLayout flowlayoutHistory;

    @NonNull
    public final FrameLayout fragmentAudioContainer;

    @NonNull
    public final FrameLayout fragmentVideoContainer;

    @NonNull
    public final ImageButton imgBtn;

    @NonNull
    public final SgEditView inputEdit;

    @NonNull
    public final LinearLayout layoutController;

    @NonNull
    public final LinearLayout layoutResult;

    @NonNull
    public final LinearLayout llSearchHisLayout;

    @NonNull
    public final LinearLayout llTopSearchBar;

    @NonNull
    public final RadioButton moduleAudio;

    @NonNull
    public final RadioButton moduleVideo;

    @NonNull
    public final RadioGroup narBar;

    @NonNull
    public final SgTextView tvTip2;

    @NonNull
    public final SgTextView txtCancel;

    /**
     * Stores the views without checking them; the non-null guarantee comes from bind, so code
     * calling this constructor directly must supply every view itself.
     */
    public ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clContentLayout,
            @NonNull SgFlowLayout flowlayoutHistory, @NonNull FrameLayout fragmentAudioContainer,
            @NonNull FrameLayout fragmentVideoContainer, @NonNull ImageButton imgBtn,
            @NonNull SgEditView inputEdit, @NonNull LinearLayout layoutController,
            @NonNull LinearLayout layoutResult, @NonNull LinearLayout llSearchHisLayout,
            @NonNull LinearLayout llTopSearchBar, @NonNull RadioButton moduleAudio,
            @NonNull RadioButton moduleVideo, @NonNull RadioGroup narBar, @NonNull SgTextView tvTip2,
            @NonNull SgTextView txtCancel) {
        this.root = rootView;
        this.clContentLayout = clContentLayout;
        this.flowlayoutHistory = flowlayoutHistory;
        this.fragmentAudioContainer = fragmentAudioContainer;
        this.fragmentVideoContainer = fragmentVideoContainer;
        this.imgBtn = imgBtn;
        this.inputEdit = inputEdit;
        this.layoutController = layoutController;
        this.layoutResult = layoutResult;
        this.llSearchHisLayout = llSearchHisLayout;
        this.llTopSearchBar = llTopSearchBar;
        this.moduleAudio = moduleAudio;
        this.moduleVideo = moduleVideo;
        this.narBar = narBar;
        this.tvTip2 = tvTip2;
        this.txtCancel = txtCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the inflated root receives no layout params from a parent during inflation.
     */
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false, so the parent only lends its LayoutParams during inflation
     * and the explicit addView below does the attaching; attachToParent true with a null parent
     * throws a NullPointerException at addView.
     */
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            // This runs before bind, so if a view is missing the root is already inside parent
            // when the exception is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the fifteen ids in a fixed order, from cl_content_layout to txtCancel, and that order
     * decides which name the error reports: with both inputEdit and txtCancel absent, the block
     * breaks at inputEdit, the sixth lookup, and txtCancel is never searched.
     */
    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // Each break jumps past the return to the error code below, so that code runs only when a
        // lookup has failed.
        missingId: {
            id = R.id.cl_content_layout;
            // findChildViewById searches the views beneath rootView, not rootView itself, and
            // returns null when no view has the id; a view of another class under this id fails
            // the generic cast with ClassCastException.
            LinearLayout clContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (clContentLayout == null) {
                break missingId;
            }

            id = R.id.flowlayout_history;
            SgFlowLayout flowlayoutHistory = ViewBindings.findChildViewById(rootView, id);
            if (flowlayoutHistory == null) {
                break missingId;
            }

            id = R.id.fragmentAudioContainer;
            FrameLayout fragmentAudioContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAudioContainer == null) {
                break missingId;
            }

            id = R.id.fragmentVideoContainer;
            FrameLayout fragmentVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentVideoContainer == null) {
                break missingId;
            }

            id = R.id.img_btn;
            ImageButton imgBtn = ViewBindings.findChildViewById(rootView, id);
            if (imgBtn == null) {
                break missingId;
            }

            id = R.id.inputEdit;
            SgEditView inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }

            id = R.id.layoutController;
            LinearLayout layoutController = ViewBindings.findChildViewById(rootView, id);
            if (layoutController == null) {
                break missingId;
            }

            id = R.id.layoutResult;
            LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
            if (layoutResult == null) {
                break missingId;
            }

            id = R.id.ll_search_his_layout;
            LinearLayout llSearchHisLayout = ViewBindings.findChildViewById(rootView, id);
            if (llSearchHisLayout == null) {
                break missingId;
            }

            id = R.id.ll_top_search_bar;
            LinearLayout llTopSearchBar = ViewBindings.findChildViewById(rootView, id);
            if (llTopSearchBar == null) {
                break missingId;
            }

            id = R.id.module_audio;
            RadioButton moduleAudio = ViewBindings.findChildViewById(rootView, id);
            if (moduleAudio == null) {
                break missingId;
            }

            id = R.id.module_video;
            RadioButton moduleVideo = ViewBindings.findChildViewById(rootView, id);
            if (moduleVideo == null) {
                break missingId;
            }

            id = R.id.nar_bar;
            RadioGroup narBar = ViewBindings.findChildViewById(rootView, id);
            if (narBar == null) {
                break missingId;
            }

            id = R.id.tv_tip2;
            SgTextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip2 == null) {
                break missingId;
            }

            id = R.id.txtCancel;
            SgTextView txtCancel = ViewBindings.findChildViewById(rootView, id);
            if (txtCancel == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned views; the cast throws
            // ClassCastException if the top view is not a LinearLayout.
            return new ActivitySearchBinding((LinearLayout) rootView, clContentLayout,
                    flowlayoutHistory, fragmentAudioContainer, fragmentVideoContainer, imgBtn,
                    inputEdit, layoutController, layoutResult, llSearchHisLayout, llTopSearchBar,
                    moduleAudio, moduleVideo, narBar, tvTip2, txtCancel);
        }
        // getResourceName turns the numeric id back into its "package:id/entry" form, so the
        // message names the view; id still holds the value set just before the failing break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
