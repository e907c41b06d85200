package com.zj.ada.ads;

import com.zj.ada.deeplink.CacheManager;
import com.zj.ada.init.ExpandViewState;

public class PlayModeListener implements CacheManager.CacheCallback {
    public final ExpandViewState target;

    public PlayModeListener(ExpandViewState expandViewState) {
        this.target = expandViewState;
    }

    @Override
    public void onResult(boolean z) {
        // callbackState becomes 1 for a true result and 2 for a false one.
        this.target.callbackState = z ? 1 : 2;
    }
}
