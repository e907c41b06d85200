package castdata;

/**
 * EventBus event posted when a cast device has been chosen in DeviceListActivity.
 */
public class DeviceEvent {
}
