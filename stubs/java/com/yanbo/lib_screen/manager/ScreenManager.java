// Stand-in for lib_screen's com.yanbo.lib_screen.manager.ScreenManager (the DLNA cast module, not served
// by Maven Central): holds the item chosen for casting and finds the cast devices. There is no UPnP
// network here: startService() starts a discovery that, on the main Looper, finds one stand-in TV
// ("客厅电视", the device of ControlManager), puts it into the app's device list (manager.DeviceManager)
// once and posts PlaybackStateHolder, on which the device list redraws. There is no local content
// server: getLocalUrl() is null.
package com.yanbo.lib_screen.manager;

import android.os.Handler;
import android.os.Looper;

import com.yanbo.lib_screen.entity.RemoteItem;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.greenrobot.eventbus.EventBus;

import app.model.PlaybackStateHolder;
import manager.DeviceManager;
import media.DeviceHolder;

public class ScreenManager {
    private static ScreenManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DeviceHolder tv = new DeviceHolder(new Device(new DeviceDetails("客厅电视")));
    private RemoteItem remoteItem;

    public static synchronized ScreenManager getInstance() {
        if (instance == null) instance = new ScreenManager();
        return instance;
    }

    public void init() {
    }

    /** Starts (again) the search for devices; the stand-in TV answers on the main Looper. */
    public void startService() {
        handler.post(this::found);
    }

    private void found() {
        if (!DeviceManager.getInstance().getDevices().contains(tv)) {
            DeviceManager.getInstance().getDevices().add(tv);
        }
        PlaybackStateHolder event = new PlaybackStateHolder();
        event.state = tv;
        EventBus.getDefault().post(event);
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
