/*
 * Standard audio play controller that gives the base controller its layout and its play and pause
 * icons from the controller icon set.
 */
package com.cj.sg.opera.ui.fragment.play;

import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.fragment.base.BasePlayControllerFragment;

public class AudioPlayControllerFragment extends BasePlayControllerFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_controller_play;
    }

    @Override
    public int getPlayIconRes() {
        return R.drawable.sg_image_controller_play;
    }

    @Override
    public int getPauseIconRes() {
        return R.drawable.sg_image_controller_pause;
    }
}
