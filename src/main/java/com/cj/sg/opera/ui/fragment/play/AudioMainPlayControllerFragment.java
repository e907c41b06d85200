/*
 * Main audio play controller; after the base view setup, it attaches a click listener to the cover
 * image.
 */
package com.cj.sg.opera.ui.fragment.play;

import android.view.View;

import com.cj.sg.opera.ui.fragment.base.BasePlayControllerFragment;

public class AudioMainPlayControllerFragment extends BasePlayControllerFragment {

    @Override
    public void initView() {
        // coverView is used only after super.initView has run.
        super.initView();
        coverView.setOnClickListener(view -> onCoverClick(view));
    }

    public static void onCoverClick(View view) {

    }
}
