/*
 * Forwards download state changes to a MuteController, using the downloading flag directly as the
 * muted value.
 */
package com.zj.ada.ads;

import com.zj.ada.deeplink.DeeplinkHandler;
import com.zj.ada.media.MuteController;

/**
 * 将回调状态转发给 MuteController
 */
public class MuteForwarder implements DeeplinkHandler.DownloadStateListener {
    public final MuteController controller;

    public MuteForwarder(MuteController controller) {
        this.controller = controller;
    }

    @Override
    public void onStateChanged(boolean downloading) {
        MuteController.setMuted(controller, downloading);
    }
}
