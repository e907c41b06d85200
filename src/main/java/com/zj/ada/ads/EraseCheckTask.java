package com.zj.ada.ads;

import com.zj.ada.detail.AdDetailPresenter;
import com.zj.ada.init.ExpandViewState;
import com.zj.ada.open.widget.erase.EraseImageView;

public class EraseCheckTask implements Runnable {
    public final ExpandViewState target;

    public EraseCheckTask(ExpandViewState expandViewState) {
        this.target = expandViewState;
    }

    @Override // java.lang.Runnable
    public void run() {
        AdDetailPresenter adDetailPresenter = this.target.detailPresenter;
        if (adDetailPresenter != null) {
            try {
                EraseImageView eraseImageView = adDetailPresenter.eraseImageView;
                if (eraseImageView != null) {
                    // A completed erase finishes the view and ends erasing. Otherwise, when not
                    // erasing, message 1 is sent after delayMillis, or deferred through
                    // pendingStart until the view is ready.
                    if (eraseImageView.checkCompleted()) {
                        adDetailPresenter.eraseImageView.finish();
                        adDetailPresenter.erasing = false;
                    } else if (!adDetailPresenter.erasing) {
                        EraseImageView eraseImageView2 = adDetailPresenter.eraseImageView;
                        if (eraseImageView2.ready) {
                            eraseImageView2.handler.sendEmptyMessageDelayed(1, eraseImageView2.delayMillis);
                        } else {
                            eraseImageView2.pendingStart = true;
                        }
                    }
                }
            } catch (Throwable th) {
                LogUtils2.logErrorToAll(th);
            }
        }
    }
}
