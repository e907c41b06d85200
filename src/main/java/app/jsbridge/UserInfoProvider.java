/*
 * Wraps ContentResolver so WebView JavaScript can query, call, insert into and type-check content
 * providers by URI string, with results returned as JSON text or null. queryCursorJson registers
 * mObserver on the queried URI; any later change there runs onCursorChange() in JavaScript through
 * the EpgLogDelegate held in callback. getUserInfo shares the uri and cursor fields with
 * cursorToJson. It opens the cursor lazily, reads it once, then closes and clears it so the next
 * call queries fresh data. Most failures are caught and reported as null.
 */
package app.jsbridge;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.JsonObject;

import app.bridge.EpgLogDelegate;
import app.common.AdLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import util.AppUtil;
import log.Logger;

public class UserInfoProvider {
    public String tag = "UserInfoContentProvider";
    public Context context;
    public EpgLogDelegate callback;
    public Uri uri;

    public Cursor cursor;

    /**
     * new Handler() binds to the Looper of the thread constructing this provider, so change
     * callbacks are delivered on that thread.
     */
    public ContentObserver mObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Nothing is sent until setCallback has stored a logger.
            if (getCallback(UserInfoProvider.this)!=null){
                getCallback(UserInfoProvider.this).loadJavascript(String.format("onCursorChange()"));
            }
        }
    };

    public UserInfoProvider(Context context) {
        this.context = context;
    }

    private String query(Uri uri, String selection, String[] selectionArg, String[] resultKey) {
        Logger.d(tag, "query: ===> url=" + uri.getHost() + uri.getPath());
        Logger.d(tag, "query: getAuthority= " + uri.getAuthority());
        Logger.d(tag, "query: selection= " + selection);
        Logger.d(tag, "query: selectionArg= " + Arrays.toString(selectionArg));
        Logger.d(tag, "query: resultKey= " + Arrays.toString(resultKey));

        final ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(uri, null, selection, selectionArg, null);
        try {
            // Only the first row's extras are read
            if (cursor != null && cursor.moveToNext()) {
                // Values come from the cursor's extras Bundle, not its columns; a row without
                // extras makes the method return null.
                Bundle bundle = cursor.getExtras();
                if (bundle != null) {
                    JSONObject jsonObject = new JSONObject();
                    for (int i = 0; i < resultKey.length; i++) {
                        String key = resultKey[i];
                        try {
                            // A key listed in resultKey but absent from the bundle gives null.
                            // JSONObject.put with null drops the key, so that key is left out of
                            // the result.
                            jsonObject.put(key, bundle.get(key));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    return jsonObject.toString();
                }
            }
        } finally {
            // The finally block closes the cursor on every path, including the early return with
            // the JSON.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }


    public String queryCursorJson(String uriStr, String selectionJson, String[] resultKey) {
        Uri uri = Uri.parse(uriStr);
        try {
            String[] selectionArg = null;
            String selection = null;
            // Both an empty string and the literal text "null" mean no selection, so the query
            // covers every row.
            if (!TextUtils.isEmpty(selectionJson) && !"null".equalsIgnoreCase(selectionJson)) {
                final JSONObject selectionObject = new JSONObject(selectionJson);
                final Iterator<String> keys = selectionObject.keys();
                StringBuilder whereClause = new StringBuilder();
                List<String> selectionArgList = new ArrayList<>();
                while (keys.hasNext()) {
                    String next = keys.next();
                    whereClause.append(next);
                    whereClause.append("=?");
                    // Example: {"a":"1","b":"2"} builds selection "a=? and b=?" with args
                    // ["1","2"]. Values are bound as arguments rather than pasted into the clause.
                    selectionArgList.add(selectionObject.getString(next));
                    if (keys.hasNext()) {
                        whereClause.append(" and ");
                    }
                }

                selection = whereClause.toString();
                selectionArg = selectionArgList.toArray(new String[selectionArgList.size()]);
            }

            // The observer is registered before the query runs and also watches descendant URIs. A
            // JSON parse failure returns null before registration.
            registerObserver(uri);

            return query(uri, selection, selectionArg, resultKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return null;
    }

    public String call(String uriStr, String method, String arg, String extras) {
        try {
            Bundle bundle = new Bundle();
            AdLogger.fillBundle(extras, bundle);
            Bundle call = context.getContentResolver().call(Uri.parse(uriStr), method, arg, bundle);
            // The returned Bundle is wrapped in an Intent so AppUtil.intentToJson can serialise
            // it. Any exception, including one from the provider call, gives null.
            return AppUtil.intentToJson(new Intent().putExtras(call));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getUserInfo(String keyword, String uriStr) {
        if (TextUtils.isEmpty(uriStr)) {
            return null;
        }

        // The parsed Uri is reused while the same string is passed, and reparsed when the string
        // changes.
        if (uri == null || !TextUtils.equals(uri.toString(), uriStr)) {
            uri = Uri.parse(uriStr);
        }
        if (cursor == null) {
            cursor = queryCursor(context, uri);
        }
        if (cursor == null) {
            return null;
        }

        String fromCursor2Json = cursorToJson(cursor, keyword);
        // Closing and nulling the cursor after every read means each call reruns queryCursor and
        // sees current data.
        cursor.close();
        cursor = null;
        return fromCursor2Json;
    }


    public final String cursorToJson(Cursor cursor, String keyword) {
        JsonObject jsonObject = new JsonObject();
        if (cursor != null) {
            // Rows are read from the cached cursor field
            while (this.cursor.moveToNext()) {
                // A row lacking a name or value column stops the scan, returning whatever was
                // collected so far.
                int nameColumnIndex = this.cursor.getColumnIndex("name");
                if (nameColumnIndex < 0) {
                    break;
                }
                String name = this.cursor.getString(nameColumnIndex);

                int valueColumnIndex = this.cursor.getColumnIndex("value");
                if (valueColumnIndex < 0) {
                    break;
                }
                String value = this.cursor.getString(valueColumnIndex);
                if (!TextUtils.isEmpty(keyword)
                        && TextUtils.equals(name, keyword)) {
                    // Example: rows (a,1),(b,2) with keyword "b" return the bare text 2; an empty
                    // keyword returns {"a":"1","b":"2"}.
                    return value;
                }
                // A repeated name overwrites the earlier property, so the last row's value wins.
                jsonObject.addProperty(name, value);
            }
        }
        return jsonObject.toString();
    }

    public void setCallback(EpgLogDelegate callback) {
        // Only the first non-null logger is stored; later calls leave it unchanged.
        if (this.callback == null) {
            this.callback = callback;
        }
    }


    public void insert(Map<String, Object> params, String uri) {
        if (context != null) {
            try {
                final ContentResolver contentResolver = context.getContentResolver();
                ContentValues contentValues = new ContentValues();
                Set<Map.Entry<String, Object>> entries = params.entrySet();
                for (Map.Entry<String, Object> entry : entries) {
                    final Object object = entry.getValue();
                    // Values of any type not listed here, such as null, are skipped rather than
                    // inserted.
                    if (object instanceof String) {
                        contentValues.put(entry.getKey(), (String) object);
                    } else if (object instanceof Integer) {
                        contentValues.put(entry.getKey(), (Integer) object);
                    } else if (object instanceof Long) {
                        contentValues.put(entry.getKey(), (Long) object);
                    } else if (object instanceof Byte) {
                        contentValues.put(entry.getKey(), (Byte) object);
                    } else if (object instanceof Double) {
                        contentValues.put(entry.getKey(), (Double) object);
                    } else if (object instanceof Short) {
                        contentValues.put(entry.getKey(), (Short) object);
                    } else if (object instanceof Float) {
                        contentValues.put(entry.getKey(), (Float) object);
                    } else if (object instanceof Boolean) {
                        contentValues.put(entry.getKey(), (Boolean) object);
                    }

                }
                final Uri parse = Uri.parse(uri);
                contentResolver.insert(parse, contentValues);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Static accessor the anonymous observer uses to read the current callback.
     */
    public static EpgLogDelegate getCallback(UserInfoProvider provider) {
        return provider.callback;
    }

    public final Cursor queryCursor(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        final ContentResolver resolver = context.getContentResolver();

        // A null projection, selection and sort order request every column of every row.
        return resolver.query(uri, null, null, null, null);
    }

    public String getType(String uri) {
        final ContentResolver contentResolver = context.getContentResolver();

        // Returns the provider's MIME type for the URI, or null when the provider reports none.
        String type = contentResolver.getType(Uri.parse(uri));
        return type;
    }

    public void registerObserver(Uri uri) {
        context.getContentResolver().registerContentObserver(uri, true, mObserver);
    }

    public void unregisterObserver() {
        // Removes every registration of the shared mObserver, covering all URIs registered by
        // queryCursorJson.
        context.getContentResolver().unregisterContentObserver(mObserver);
    }
}
