/*
 * Runs PreDrawView.handlePreDraw once, just before the view is first drawn, removing itself first
 * so later frames skip it; any Throwable is logged and the frame still proceeds.
 */
package com.zj.ada.ads;

import android.view.ViewTreeObserver;

import com.zj.ada.view.PreDrawView;

public class ViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final PreDrawView view;
    public ViewPreDrawListener(PreDrawView preDrawView) {
        this.view = preDrawView;
    }
    @Override
    public boolean onPreDraw() {
        try {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
            PreDrawView.handlePreDraw(this.view);
        } catch (Throwable th) {
            LogUtils2.logErrorToAll(th);
        }
        return true;
    }

}
