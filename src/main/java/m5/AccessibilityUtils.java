/*
 * Both methods read the application from the AppContext singleton on every call; getDeviceType
 * passes that same context to DeviceUtils.
 */
package m5;

import android.content.Context;

import com.prisazo.core.utils.DeviceUtils;

import app.activity.AppContext;

/**
 * The core module's access to the application context and the device type.
 */
public class AccessibilityUtils {

    public static Context getContext() {
        return AppContext.getInstance().getApplication();
    }

    public static DeviceUtils.DeviceType getDeviceType() {
        return DeviceUtils.getDeviceType(getContext());
    }
}
