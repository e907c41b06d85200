/*
 * Converts a JSON object string into Bundle entries, one for each top-level key.
 */
package app.common;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Copies a JSON object into a Bundle.
 */
public class AdLogger {

    /**
     * Strings, ints, longs, doubles and booleans keep their types; other values go in as their
     * JSON text. Empty or malformed JSON leaves the bundle unchanged.
     */
    public static void fillBundle(String json, Bundle out) {
        if (TextUtils.isEmpty(json) || out == null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(json);
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Android's JSONObject gives Integer for whole numbers that fit in an int, Long
                // for larger ones and Double for decimals, so {"a":1,"b":3000000000,"c":2.5}
                // becomes putInt, putLong and putDouble.
                Object value = obj.get(key);
                if (value instanceof String) {
                    out.putString(key, (String) value);
                } else if (value instanceof Integer) {
                    out.putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                    out.putLong(key, (Long) value);
                } else if (value instanceof Double) {
                    out.putDouble(key, (Double) value);
                } else if (value instanceof Boolean) {
                    out.putBoolean(key, (Boolean) value);
                } else {
                    // Nested objects and arrays go in as text, so [1,2] becomes the string
                    // "[1,2]", and a JSON null becomes "null".
                    out.putString(key, value.toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
