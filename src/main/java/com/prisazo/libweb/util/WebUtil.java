/*
 * Android helpers used around web pages: checking installed packages and activities, converting
 * Intent extras and URI query parameters to and from JSON, reading the app version, measuring
 * download speed, sending key events through a shell command, and preparing a fullscreen window.
 * Most methods are static and stateless. Only getNetSpeed uses instance fields, keeping the
 * previous byte count and time between calls, so one WebUtil object must be reused for successive
 * readings.
 */
package com.prisazo.libweb.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WebUtil {

    public static final String KEY_HOST = "KEY_HOST";
    private static String TAG = "WebUtil";
    /**
     * Byte count and time of the previous getNetSpeed call. Both start at 0, so the first reading
     * divides the whole count by the time since the epoch and is not a real rate.
     */
    long lastTotalRxBytes = 0;
    long lastTimeStamp = 0;

    /**
     * A missing package makes getPackageInfo throw NameNotFoundException, which is logged and
     * leaves info null, so the result is false.
     */
    public static boolean isPkgInstalled(Context context, String pkgName) {
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info != null;
    }

    /**
     * Builds an explicit intent for the class and resolves it with MATCH_DEFAULT_ONLY. It returns
     * false when resolution throws or finds no activity.
     */
    private boolean activityExist(Context context, String packageName, String className) {
        Log.d("==>openThirdApp", " activityExist, packageName = " + packageName + " className = " + className);
        PackageManager pm = context.getPackageManager();
        ActivityInfo actInfo = null;
        try {
            Intent intent = new Intent();
            intent.setClassName(packageName, className);
            actInfo = intent.resolveActivityInfo(pm, PackageManager.MATCH_DEFAULT_ONLY);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return actInfo != null;
    }

    /**
     * Flattens an intent into a JSON string. Extras are copied first, then the data URI's query
     * parameters, so a query key equal to an extra key overwrites it. String values are
     * URL-encoded in UTF-8, so "a b" becomes "a+b". A null intent yields "{}".
     */
    public static String getJson(Intent intent) throws JSONException {
        JSONObject obj = new JSONObject();
        if (intent != null) {
            if (intent.getExtras() != null) {
                Bundle bundle = intent.getExtras();
                for (String key : bundle.keySet()) {
                    Object o = bundle.get(key);
                    if (o instanceof String) {
                        try {
                            obj.put(key, URLEncoder.encode((String) o, "utf-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Non-string extras are stored as they are. JSONObject.put rejects NaN or
                        // infinite numbers with a JSONException, which leaves this method.
                        obj.put(key, o);
                    }
                }
            }

            if (intent.getData() != null) {
                Uri uri = intent.getData();
                for (String key : uri.getQueryParameterNames()) {
                    String value = uri.getQueryParameter(key);
                    try {
                        obj.put(key, URLEncoder.encode(value, "utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return obj.toString();

    }

    /**
     * Does nothing when json is empty or intent is null. Otherwise it decodes into a fresh Bundle,
     * whose keys then replace same-named extras on the intent.
     */
    public static void setExtrasIntent(String json, Intent intent) {
        if (TextUtils.isEmpty(json) || intent == null) return;
        Bundle bundle = new Bundle();
        setExtrasIntent(json, bundle);
        intent.putExtras(bundle);
    }

    /**
     * Copies top-level JSON values into the bundle by type. Strings are URL-encoded, so getJson
     * output fed back in is encoded again: "a+b" becomes "a%2Bb". Integer, Float, Double and Byte
     * values keep their type, and any other value, such as a boolean, nested object or null, is
     * skipped. Malformed JSON fails in the constructor, so the bundle is left unchanged.
     */
    public static void setExtrasIntent(String json, Bundle bundle) {

        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject obj = new JSONObject(json);
                Iterator<String> keys = obj.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object o = obj.get(key);
                    if (o instanceof String) {
                        try {
                            bundle.putString(key, URLEncoder.encode((String) o, "utf-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else if (o instanceof Integer) {
                        bundle.putInt(key, (Integer) o);
                    } else if (o instanceof Float) {
                        bundle.putFloat(key, (Float) o);
                    } else if (o instanceof Double) {
                        bundle.putDouble(key, (Double) o);
                    } else if (o instanceof Byte) {
                        bundle.putByte(key, (Byte) o);
                    }
                }
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Maps each top-level key to its raw org.json value, so nested objects stay JSONObject or
     * JSONArray. Empty or malformed input gives an empty map.
     */
    public static HashMap getMap(String json) {
        HashMap map = new HashMap();
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject obj = new JSONObject(json);
                Iterator<String> keys = obj.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    map.put(key, obj.get(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    public static boolean isHi() {
        String v = android.os.Build.DEVICE;
        boolean isHi = false;
        if (!TextUtils.isEmpty(v)) {
            v = v.toLowerCase();
            // Case-insensitive substring test on the device name, e.g. "Hi3798MV300" lowercases to
            // "hi3798mv300" and matches.
            isHi = v.contains("mv300") || v.contains("hi3798");
        }
        return isHi;
    }

    /**
     * Returns the growth of the counter per second since the previous call: the delta times 1000,
     * divided by the elapsed milliseconds. For example, 500 more units over 2000 ms gives 250.
     */
    public long getNetSpeed(int uid) {
        long totalRxBytes = getTotalRxBytes(uid);
        long nowTimeStamp = System.currentTimeMillis();
        long diffTimeStamp = nowTimeStamp - lastTimeStamp;
        long speed = 0;
        // A zero or negative interval, from the same millisecond or a clock set back, yields 0
        // instead of a division by zero.
        if (diffTimeStamp > 0) {
            speed = (totalRxBytes - lastTotalRxBytes) * 1000 / diffTimeStamp;
        }
        // Saved even when no speed was computed, so the next call measures from this moment.
        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = totalRxBytes;
        return speed;
    }

    public static long getTotalRxBytes(int uid) {
        // Unsupported per-uid stats send this to the /proc reader for the uid. Otherwise it
        // returns the device-wide received total divided by 1024, so the two paths differ in scope
        // and unit.
        return TrafficStats.getUidRxBytes(uid) == TrafficStats.UNSUPPORTED ? getTotalBytesManual(uid) : TrafficStats.getTotalRxBytes() / 1024;
    }

    /**
     * Sums the tcp_rcv and tcp_snd counters under /proc/uid_stat/<uid>. It returns 0 when that
     * directory cannot be listed or has no entry for the uid.
     */
    private static long getTotalBytesManual(int uid) {
        String rcv;
        String snd;
        File uidFileDir = new File("/proc/uid_stat/");
        String[] uids = uidFileDir.list();
        if (uids == null) {
            return 0L;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < uids.length; i++) {
            sb.append(uids[i]).append("   ");
        }
        List uidlist = Arrays.asList(uids);
        if (!uidlist.contains(String.valueOf(uid))) {
            return 0L;
        }
        File uidActualFileDir = new File("/proc/uid_stat/" + String.valueOf(uid));
        File uidActualFileReceived = new File(uidActualFileDir, "tcp_rcv");
        File uidActualFileSent = new File(uidActualFileDir, "tcp_snd");
        // These defaults of "0" remain when a file is empty or reading fails, so the final sum
        // still parses.
        rcv = "0";
        snd = "0";
        String textReaded;
        try {
            BufferedReader brReceived = new BufferedReader(new FileReader(uidActualFileReceived));
            BufferedReader brSent = new BufferedReader(new FileReader(uidActualFileSent));
            textReaded = brReceived.readLine();
            if (null == textReaded) {
                rcv = "0";
            } else {
                rcv = textReaded;
            }
            textReaded = brSent.readLine();
            if (null == textReaded) {
                snd = "0";
            } else {
                snd = textReaded;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A line that is not a plain integer makes Long.valueOf throw NumberFormatException to the
        // caller.
        return Long.valueOf(rcv) + Long.valueOf(snd);
    }

    public static String getAppVersionName(Context context) {
        // Stays empty when the package lookup throws.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Return the application's version code from the {@code PackageInfo}.
     *
     * @param context app context
     * @return the application's version code
     */
    public static long getAppVersionCode(final Context context) {
        if (context == null) return 0;
        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
                // From Android P the 64-bit version code is read. Older releases only have the int
                // versionCode field.
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                        ? pi.getLongVersionCode() : pi.versionCode;
            }
        } catch (Exception e) {
            LogUtils.e("VersionInfo", "Exception", e);
        }
        return 0;
    }

    /**
     * Runs "input keyevent <cmd>" as a new process without waiting for it; for example, "4" runs
     * "input keyevent 4". An empty cmd does nothing, and exec failures are swallowed.
     */
    public static void execByRuntime(String cmd) {
        LogUtils.i(TAG, "execByRuntime:" + "cmd = " + cmd);

        if (TextUtils.isEmpty(cmd))
            return;

        String c = "input keyevent " + cmd;
        try {
            Runtime.getRuntime().exec(c);
        } catch (Exception e) {
            // ignore it
        }
    }

    /**
     * Makes the activity's window fullscreen, keeps the screen on and gives it a transparent
     * background. A null activity is ignored.
     */
    public static void initWindow(final Activity activity) {
        if (activity == null) {
            return;
        }

        final Window window = activity.getWindow();
        // The translucent pixel format is applied on every release except Android O.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            window.setFormat(PixelFormat.TRANSLUCENT);
        }
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        // On KitKat only, the flag is ORed into a copy of the attributes. The copy takes effect
        // only when it is passed back through setAttributes.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = window.getAttributes();
            localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
            window.setAttributes(localLayoutParams);
        }
    }
}
