/*
 * Static conversions between JSON text, maps and intent extras, plus a version-code lookup. Parse
 * failures are printed and become empty results instead of being thrown. The exception is
 * getResultJson, which passes JSONException on to its caller; intentToJson is the catching wrapper
 * around it.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtil {

    /**
     * Values keep their JSON types (String, Integer, Long, Double, Boolean, ...). Empty or
     * malformed JSON gives an empty map.
     */
    public static HashMap<String, Object> jsonToMap(String json) {
        HashMap<String, Object> map = new HashMap<>();
        if (TextUtils.isEmpty(json)) {
            return map;
        }
        try {
            JSONObject obj = new JSONObject(json);
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // obj.get returns JSONObject.NULL for a JSON null, and nested objects or arrays as
                // JSONObject or JSONArray, not as maps.
                map.put(key, obj.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * The intent's extras as a JSON object; "{}" when there are none or they cannot be written.
     */
    public static String intentToJson(Intent intent) {
        try {
            return getResultJson(intent);
        } catch (JSONException e) {
            e.printStackTrace();
            return "{}";
        }
    }

    /**
     * The extras of a result intent as a JSON object; a null intent gives "{}".
     */
    public static String getResultJson(Intent intent) throws JSONException {
        JSONObject obj = new JSONObject();
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                // JSONObject.wrap converts arrays, collections and maps; a value it cannot convert
                // becomes null, and put with null leaves the key out. Extras {id=5} give {"id":5}.
                obj.put(key, JSONObject.wrap(extras.get(key)));
            }
        }
        return obj.toString();
    }

    /**
     * The installed version code of this app, or 0 if the package manager does not know it.
     */
    public static long getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // getLongVersionCode exists only from API 28 (P); older devices read the int
            // versionCode field.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
