// Stand-in for lib_screen's com.yanbo.lib_screen.callback.ControlCallback (the DLNA cast module, not
// served by Maven Central): the answer of the cast device to a control action, on the main Looper.
// (The app's cast code names it control.ControlCallback.)
package com.yanbo.lib_screen.callback;

public interface ControlCallback {
    void onSuccess();

    void onError(int code, String msg);
}
