/*
 * Process-wide singleton holding the discovered cast devices and the current choice. selectDevice
 * keeps the selected flag on at most one holder by clearing the old holder before marking the new
 * one, and null clears the choice.
 */
package manager;

import java.util.ArrayList;
import java.util.List;

import media.DeviceHolder;

/**
 * The cast devices found so far and the one chosen for casting.
 */
public class DeviceManager {
    private static DeviceManager instance;
    private final List<DeviceHolder> devices = new ArrayList<>();
    private DeviceHolder selectedDevice;

    public static synchronized DeviceManager getInstance() {
        if (instance == null) instance = new DeviceManager();
        return instance;
    }

    /**
     * The live list itself, not a copy.
     */
    public List<DeviceHolder> getDevices() {
        return devices;
    }

    public DeviceHolder getSelectedDevice() {
        return selectedDevice;
    }

    public void selectDevice(DeviceHolder device) {
        // Clearing first also matters when the same device is chosen again: it ends up selected,
        // not cleared.
        if (selectedDevice != null) selectedDevice.setSelected(false);
        selectedDevice = device;
        if (device != null) device.setSelected(true);
    }
}
