/*
 * Main-thread runnable that tells a DeeplinkCheckTask's callback the navigation finished, logging
 * any exception. DeeplinkCheckTask posts it only when that callback is non-null.
 */
package com.zj.ads.common.utils;

import com.zj.ads.common.log.AdLog;

public final class NavigationFinishedTask implements Runnable {
    public final DeeplinkCheckTask task;

    public NavigationFinishedTask(DeeplinkCheckTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.callback.onNavigationFinished();
        } catch (Exception e) {
            AdLog.error("onNavigationFinished callback error: " + e.getMessage());
        }
    }
}
