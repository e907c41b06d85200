package com.zj.ada.ads;

import android.view.ViewGroup;

import com.zj.ada.init.RewardAdLoader;
import com.zj.ada.open.widget.StarsShakeHintView;

public class StarsHintDismissTask implements Runnable {
    public final StarsShakeHintView view;
    public final ViewGroup container;
    public final LoaderHolder target;

    public StarsHintDismissTask(StarsShakeHintView starsShakeHintView, ViewGroup viewGroup, LoaderHolder loaderHolder) {
        this.view = starsShakeHintView;
        this.container = viewGroup;
        this.target = loaderHolder;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Removes the hint first, then fires handleClick with argument 2.
        this.view.stopAnimation();
        this.container.removeView(this.view);

        RewardAdLoader rewardAdLoader = this.target.loader;
        // Touch coordinates are zeroed before handleClick, so no earlier touch position is carried
        // into the click.
        rewardAdLoader.upY = 0.0f;
        rewardAdLoader.upX = 0.0f;
        rewardAdLoader.downY = 0.0f;
        rewardAdLoader.downX = 0.0f;
        RewardAdLoader.handleClick(rewardAdLoader, 2);
    }
}
