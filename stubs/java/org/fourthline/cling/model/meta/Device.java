// Stand-in for Cling's org.fourthline.cling.model.meta.Device (not served by Maven Central): a UPnP device
// with its details (the one device found is lib_screen's stand-in TV, see ScreenManager).
package org.fourthline.cling.model.meta;

public class Device {
    private final DeviceDetails details;

    public Device(DeviceDetails details) {
        this.details = details;
    }

    public DeviceDetails getDetails() {
        return details;
    }
}
