/*
 * Reports whether the device is interactive, using PowerManager.isInteractive through the given
 * activity; a null activity gives false.
 */
package com.zj.ads.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.PowerManager;

import com.zj.ads.common.log.AdLog;

import java.lang.reflect.Method;

public final class ScreenUtils {

    public static boolean isScreenOn(Activity context) {
        if(context == null) return false;
        try {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                boolean isScreenOn = pm.isInteractive();
                AdLog.info("ScreenUtils", "Screen state via PowerManager: " + isScreenOn);
                return isScreenOn;
            }

            if (pm != null) {
                Method method = pm.getClass().getMethod("isScreenOn");
                boolean isScreenOn = (Boolean) method.invoke(pm);
                return isScreenOn;
            }

        } catch (Exception e) {
            AdLog.error("ScreenUtils", "Error checking screen state: " + e.getMessage());
        }
        // Reached when no PowerManager is available or the check threw; in that case the screen is
        // assumed to be on.
        return true;
    }

}
