package com.zj.ada.ads;

import android.view.ViewTreeObserver;

import com.zj.ada.detail.AdDetailPresenter;
import com.zj.ada.init.ExpandViewState;
import com.zj.ada.open.widget.erase.EraseImageView;

public class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ExpandViewState target;

    public ScrollChangeListener(ExpandViewState expandViewState) {
        this.target = expandViewState;
    }

    @Override
    public void onScrollChanged() {
        AdDetailPresenter adDetailPresenter = this.target.detailPresenter;
        if (adDetailPresenter != null) {
            try {
                // Completion is checked on scroll only while erasing is in progress.
                if (adDetailPresenter.erasing) {
                    EraseImageView eraseImageView = adDetailPresenter.eraseImageView;
                    if (eraseImageView != null && eraseImageView.checkCompleted()) {
                        adDetailPresenter.eraseImageView.finish();
                        adDetailPresenter.erasing = false;
                    }
                }
            } catch (Throwable th) {
                LogUtils2.logErrorToAll(th);
            }
            ExpandViewState expandViewState = this.target;
            // Removing before posting debounces the check. A burst of scrolls leaves one
            // EraseCheckTask, which runs 150 ms after the last scroll.
            expandViewState.detailPresenter.removeCallbacks(expandViewState.eraseCheckTask);
            ExpandViewState expandViewState2 = this.target;
            expandViewState2.detailPresenter.postDelayed(expandViewState2.eraseCheckTask, 150L);
        }
    }
}
