package com.bykv.vk.openvk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the CSJ "vk" SDK entry com.bykv.vk.openvk.TTVfSdk. No network: init succeeds on the main Looper. */
public class TTVfSdk {
    private static final TTVfManager MANAGER = new TTVfManager();
    private static TTVfConfig config;

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, TTVfConfig vfConfig, InitCallback callback) {
        config = vfConfig;
        if (callback != null) {
            // Never calls fail, unlike the SDK, which reports a failed init there.
            new Handler(Looper.getMainLooper()).post(callback::success);
        }
    }

    public static boolean isInitSuccess() {
        return config != null;
    }

    public static TTVfManager getVfManager() {
        return MANAGER;
    }
}
