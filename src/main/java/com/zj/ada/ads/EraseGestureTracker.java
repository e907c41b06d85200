package com.zj.ada.ads;

import com.zj.ada.open.widget.erase.EraseImageView;

public class EraseGestureTracker {
    public EraseImageView eraseView;
    public float lastX;
    public float lastY;
    public EvaluatorBase listener;

    public EraseGestureTracker(EraseImageView eraseView) {
        this.eraseView = eraseView;
        syncPosition();
    }

    /**
     * Copies the view's current touch point into lastX/lastY, then reinitialises the listener only
     * when one is set.
     */
    public void syncPosition() {
        EraseImageView eraseImageView = this.eraseView;
        float f = eraseImageView.touchX;
        float f2 = eraseImageView.touchY;
        eraseImageView.getClass();
        this.lastY = f2;
        this.lastX = f;
        EvaluatorBase evaluatorBase = this.listener;
        if (evaluatorBase != null) {
            evaluatorBase.init();
        }
    }
}
