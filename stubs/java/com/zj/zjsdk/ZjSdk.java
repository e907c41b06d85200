package com.zj.zjsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ZJ SDK entry com.zj.zjsdk.ZjSdk. No network: initWithoutStart keeps the config,
 * start answers on the main Looper (success once initialised, failure before).
 */
public class ZjSdk {
    private static ZJConfig config;

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(int code, String msg);
    }

    public static void initWithoutStart(Context context, ZJConfig zjConfig) {
        config = zjConfig;
    }

    public static void start(OnStartListener listener) {
        final boolean initialised = config != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (initialised) {
                listener.onStartSuccess();
            } else {
                listener.onStartFailed(-1, "initWithoutStart was not called");
            }
        });
    }
}
