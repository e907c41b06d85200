/*
 * Forwards the landing page's close event to an AdNavigationCallback as onNavigationFinished. Any
 * exception the callback throws is logged and does not reach the landing page. AdClickHandler
 * creates it only around a non-null callback.
 */
package com.zj.ads.common.utils;

import com.zj.ads.common.log.AdLog;
import com.zj.ads.core.interfaces.AdNavigationCallback;
import com.zj.ads.core.ui.JuTuiWebActivity;

public final class NavigationCallbackAdapter implements JuTuiWebActivity.LandingPageCallback {

    public final AdNavigationCallback callback;

    public NavigationCallbackAdapter(AdNavigationCallback callback) {
        this.callback = callback;
    }
    @Override
    public void onLandingPageClosed() {
       try {
           AdLog.info("onNavigationFinished");
           callback.onNavigationFinished();
       } catch (Exception e) {
           AdLog.error("onNavigationFinished callback error: " + e.getMessage());
       }

    }
}
