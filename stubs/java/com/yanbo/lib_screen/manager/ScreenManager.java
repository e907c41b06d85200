// Stand-in for lib_screen's com.yanbo.lib_screen.manager.ScreenManager (the DLNA cast module, not served
// by Maven Central): holds the item chosen for casting. There is no UPnP service or local content server
// in the stand-in: init() and startService() only mark it started, getLocalUrl() is null.
package com.yanbo.lib_screen.manager;

import com.yanbo.lib_screen.entity.RemoteItem;

public class ScreenManager {
    private static ScreenManager instance;
    private RemoteItem remoteItem;
    private boolean started;

    public static synchronized ScreenManager getInstance() {
        if (instance == null) instance = new ScreenManager();
        return instance;
    }

    public void init() {
    }

    public void startService() {
        started = true;
    }

    @SuppressWarnings("unchecked")
    public <T extends RemoteItem> T getRemoteItem() {
        return (T) remoteItem;
    }

    public void setRemoteItem(RemoteItem item) {
        remoteItem = item;
    }

    public String getLocalUrl() {
        return null;
    }
}
