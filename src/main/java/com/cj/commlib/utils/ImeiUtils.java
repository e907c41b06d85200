/*
 * Reads the device id from TelephonyManager. Every failure (no service, a null id, a denied
 * permission or an unsupported call) becomes an empty string, so callers can concatenate the
 * result without null checks.
 */
package com.cj.commlib.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The device IMEI, or "" where the system gives none (no telephony, or no permission to read it).
 */
public class ImeiUtils {

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Application application) {
        try {
            TelephonyManager manager = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager == null ? null : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException | UnsupportedOperationException e) {
            return "";
        }
    }
}
