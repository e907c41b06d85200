package com.zj.ada.ads;

import com.zj.ada.control.MuteController;
import com.zj.ada.deeplink.CountdownConfig;

public class AnimationResetTask extends CountdownConfig {
    public final MuteController target;

    public AnimationResetTask(MuteController muteController, long j) {
        super(j);
        this.target = muteController;
    }

    @Override
    public void onFinish() {
        MuteController muteController = this.target;
        muteController.upY = 0.0f;
        muteController.upX = 0.0f;
        muteController.downY = 0.0f;
        muteController.downX = 0.0f;
        MuteController.handleClick(muteController, 2);
    }
}
