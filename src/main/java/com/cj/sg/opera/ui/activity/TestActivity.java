/*
 * Test screen that inflates its layout, attaches one click handler to every direct child of
 * linearLayout, and applies a tagged ImmersionBar status bar setup when button2 is tapped.
 */
package com.cj.sg.opera.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.cj.sg.opera.R;
import com.cj.sg.opera.databinding.ActTestBinding;
import com.cj.sg.opera.ui.activity.base.BaseDRActivity;
import com.gyf.immersionbar.ImmersionBar;

public class TestActivity extends BaseDRActivity implements View.OnClickListener {

    public ActTestBinding binding;

    /**
     * Builds a status bar setup, tags it "tag", fetches it back by that tag, then calls reset and
     * init.
     */
    public final void setupImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .supportActionBar(true)
                .addTag("tag")
                .getTag("tag")
                .reset()
                .init();
    }

    @Override
    public int getStatusBarColorRes() {
        // Overrides the base class's status bar color resource with 0.
        return 0;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ImmersionBar.with(this).init();

        int childSize = binding.linearLayout.getChildCount();
        // Only direct children get the listener; views nested deeper do not.
        for (int i = 0; i < childSize; i++) {
            View child = binding.linearLayout.getChildAt(i);
            child.setOnClickListener(this::onClick);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks on the other children are ignored.
        if (view.getId() == R.id.button2) {
            setupImmersionBar();
        }
    }
}
