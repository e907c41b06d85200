/*
 * Static helpers that attach a focus listener only on TV devices, as DeviceInfoUtils reports them,
 * unless forced, or attach click and focus together for a ClickFocusListener.
 */
package focus;

import android.view.View;

import com.prisazo.core.utils.DeviceInfoUtils;

public class ListenerBinder {

    public static void setFocusListenerIf(View view, View.OnFocusChangeListener listener, boolean forceSet) {
        if (forceSet) {
            view.setOnFocusChangeListener(listener);
            return;
        }
        if (DeviceInfoUtils.isTvDevice()) {
            view.setOnFocusChangeListener(listener);
        }
    }

    public static void bindListeners(View view, ClickFocusListener listener) {
        view.setOnFocusChangeListener(listener);
        view.setOnClickListener(listener);
    }

    /**
     * On a device that is not a TV, this leaves the view's existing focus listener unchanged.
     */
    public static void setFocusListener(View view, View.OnFocusChangeListener listener) {
        setFocusListenerIf(view, listener, false);
    }
}
