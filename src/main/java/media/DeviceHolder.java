/*
 * Wraps a Cling UPnP device with a selection flag that stays false until setSelected changes it.
 */
package media;

import org.fourthline.cling.model.meta.Device;

public class DeviceHolder {
    public Device device;
    public boolean selected = false;

    public DeviceHolder(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
