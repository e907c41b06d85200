/*
 * Adapts download-state changes into a call to RewardAdLoader's static handleStateChanged, passing
 * the stored loader along with the new state.
 */
package com.zj.ada.ads;

import com.zj.ada.deeplink.DeeplinkHandler;
import com.zj.ada.init.RewardAdLoader;

public class ConfigCallback implements DeeplinkHandler.DownloadStateListener {
    public final RewardAdLoader loader;
    public ConfigCallback(RewardAdLoader loader) {
        this.loader = loader;
    }
    @Override
    public void onStateChanged(boolean state) {
        RewardAdLoader.handleStateChanged(this.loader, state);
    }

}
