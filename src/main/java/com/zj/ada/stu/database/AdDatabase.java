/*
 * Keeps an ad SDK's local state in SQLite across four tables: download progress records, counted
 * ad events, queued tracking payloads and a per-type cache of priced ad content. open() must run
 * first, because until it succeeds the shared database field stays null and each method returns
 * null, returns an empty list or does nothing. getPendingTracks moves tracking rows from status 0
 * to 1 as it hands them out, and updateTrackState and deleteTracks change or remove rows by id in
 * bulk. In the cache, a bid flag of 1 marks an entry as eligible for selection, and getAdContent
 * and getFallbackContent clear that flag when they return an entry's content. Most failures are
 * logged through LogUtils2 and swallowed.
 */
package com.zj.ada.stu.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.zj.ada.ads.AdDatabaseHelper;
import com.zj.ada.ads.LogUtils2;
import com.zj.ada.ads.PlacementSpec;
import com.zj.ada.ads.StringBuilderUtils;
import com.zj.ada.ads.TextPair;
import com.zj.ada.ads.TrackingParams;
import com.zj.ada.core.StarsCoreSdk;
import com.zj.ada.core.logging.TimberImpl;
import com.zj.ada.stu.report.AdLogger;

import java.util.ArrayList;
import java.util.List;

public class AdDatabase {

    /**
     * Null until open() obtains a writable database; every method reads it first and backs off
     * while it is still null.
     */
    public SQLiteDatabase database;
    public AdDatabaseHelper helper;
    /**
     * Lazy holder: the shared instance is built the first time INSTANCE is read.
     */
    public static class InstanceHolder {
        public static final AdDatabase INSTANCE = new AdDatabase();
    }

    public void open() {
        try {
            // Only the first call creates the helper; once the database is open, later calls return at once.
            if (database != null) {
                return;
            }
            if (helper == null) {
                helper = new AdDatabaseHelper(StarsCoreSdk.Holder.INSTANCE.context, 1013);
            }
            // Opening can throw; the outer catch then logs the error and leaves database null, so
            // the next open() call retries with the same helper.
            database = helper.getWritableDatabase();
            // Tracking records older than seven days are dropped
            long sevenDaysAgo = System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000L;
            try {
                // ct is the insert time in milliseconds written by insertTrack, so rows stamped
                // before now minus 604,800,000 ms are removed; a failure here is only logged and
                // the database stays open.
                database.execSQL("DELETE FROM ad_track WHERE ct < ?", new Object[]{sevenDaysAgo});
            } catch (Throwable th) {
                TimberImpl.Holder.INSTANCE.w(th);
            }
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
        }
    }

    /**
     * Returns every download row that has a path, newest id first, or null if the database is
     * closed or the read fails.
     */
    public List<PlacementSpec> getDownloads() {
        SQLiteDatabase sQLiteDatabase = this.database;
        if (sQLiteDatabase == null) {
            return null;
        }
        try {
            Cursor query = sQLiteDatabase.query("download", null, "path is not null", null, null, null, "id desc");
            try {
                ArrayList arrayList = new ArrayList();
                while (query.moveToNext()) {
                    // PlacementSpec fields carry the download columns: type holds id, name holds
                    // path, startTime holds downSize, endTime holds totalSize, width holds state
                    // and height holds percent; saveDownload writes the same mapping back.
                    PlacementSpec placementSpec = new PlacementSpec();
                    // id and both sizes are read as strings and parsed; a value that is not a
                    // number throws NumberFormatException, the outer catch logs it and the whole
                    // call returns null.
                    placementSpec.type = Integer.parseInt(query.getString(query.getColumnIndexOrThrow("id")));
                    placementSpec.url = query.getString(query.getColumnIndexOrThrow("url"));
                    placementSpec.name = query.getString(query.getColumnIndexOrThrow("path"));
                    placementSpec.startTime = Long.parseLong(query.getString(query.getColumnIndexOrThrow("downSize")));
                    placementSpec.endTime = Long.parseLong(query.getString(query.getColumnIndexOrThrow("totalSize")));
                    placementSpec.width = query.getInt(query.getColumnIndexOrThrow("state"));
                    placementSpec.height = query.getInt(query.getColumnIndexOrThrow("percent"));
                    arrayList.add(placementSpec);
                }
                query.close();
                return arrayList;
            } catch (Throwable th) {
                try {
                    query.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
            return null;
        }
    }

    /**
     * Returns events that have a u value, lowest count c first, so the entries seen least often
     * come first.
     */
    public List<TrackingParams> getEvents() {
        SQLiteDatabase sQLiteDatabase = this.database;
        if (sQLiteDatabase == null) {
            return null;
        }
        try {
            Cursor query = sQLiteDatabase.query("ad_event", null, "u is not null", null, null, null, "c asc");
            try {
                ArrayList arrayList = new ArrayList();
                while (query.moveToNext()) {
                    // Columns map back onto the order of recordEvent's arguments: d, e, u, kid, s
                    // and sid become imageUrl, clickUrl, landingUrl, title, description and
                    // iconUrl.
                    TrackingParams trackingParams = new TrackingParams();
                    trackingParams.imageUrl = query.getString(query.getColumnIndexOrThrow("d"));
                    trackingParams.clickUrl = query.getString(query.getColumnIndexOrThrow("e"));
                    trackingParams.landingUrl = query.getString(query.getColumnIndexOrThrow("u"));
                    query.getInt(query.getColumnIndexOrThrow("c"));
                    trackingParams.title = query.getString(query.getColumnIndexOrThrow("kid"));
                    trackingParams.description = query.getString(query.getColumnIndexOrThrow("s"));
                    trackingParams.iconUrl = query.getString(query.getColumnIndexOrThrow("sid"));
                    arrayList.add(trackingParams);
                }
                query.close();
                return arrayList;
            } catch (Throwable th) {
                try {
                    query.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
            return null;
        }
    }

    /**
     * Unlike the other readers, returns an empty list rather than null when the database is closed
     * or the query fails.
     */
    public List<TextPair> getPendingTracks() {
        ArrayList arrayList = new ArrayList();
        SQLiteDatabase sQLiteDatabase = this.database;
        if (sQLiteDatabase == null) {
            return arrayList;
        }
        try {
            // At most ten unsent rows (us = 0) are taken per call.
            Cursor rawQuery = sQLiteDatabase.rawQuery("SELECT kid,  j FROM ad_track WHERE us = 0 LIMIT 10", null);
            if (rawQuery.moveToFirst()) {
                do {
                    String string = rawQuery.getString(0);
                    String string2 = rawQuery.getString(1);
                    // Each row is flagged us = 1 before it is returned, so a later call skips it
                    // even if the caller never sends it; this happens row by row, not in a
                    // transaction.
                    updateTrackStatus(string, 1);
                    TextPair textPair = new TextPair();
                    textPair.title = string;
                    String str = "";
                    try {
                        if (!TextUtils.isEmpty(string2)) {
                            // j holds the payload as Base64, written by insertTrack with the same
                            // DEFAULT flag; a row whose value fails to decode is still returned,
                            // with an empty url.
                            str = new String(Base64.decode(string2.getBytes(), 0));
                        }
                    } catch (Throwable unused) {
                    }
                    textPair.url = str;
                    arrayList.add(textPair);
                } while (rawQuery.moveToNext());
            }
            rawQuery.close();
            return arrayList;
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
            return arrayList;
        }
    }

    /**
     * Inserts or replaces the row keyed by the download id, using the inverse of the mapping in
     * getDownloads; SQLite table names ignore case, so DownLoad names the download table.
     */
    public void saveDownload(PlacementSpec placementSpec) {
        try {
            if (this.database != null) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("id", Integer.valueOf(placementSpec.type));
                contentValues.put("path", placementSpec.name);
                contentValues.put("url", placementSpec.url);
                contentValues.put("downSize", String.valueOf(placementSpec.startTime));
                contentValues.put("totalSize", String.valueOf(placementSpec.endTime));
                contentValues.put("state", Integer.valueOf(placementSpec.width));
                contentValues.put("percent", Integer.valueOf(placementSpec.height));
                this.database.replace("DownLoad", null, contentValues);
            }
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
        }
    }

    /**
     * Looks up the download whose url equals str and returns only the first match, or null when
     * none exists, the database is closed or a value fails to parse.
     */
    public PlacementSpec getDownloadByUrl(String str) {
        SQLiteDatabase sQLiteDatabase = this.database;
        if (sQLiteDatabase == null) {
            return null;
        }
        try {
            Cursor query = sQLiteDatabase.query("download", null, "url = ?", new String[]{str}, null, null, null);
            try {
                if (query.moveToNext()) {
                    PlacementSpec placementSpec = new PlacementSpec();
                    placementSpec.type = Integer.parseInt(query.getString(query.getColumnIndexOrThrow("id")));
                    // url is taken from the argument, which the WHERE clause guarantees equals the
                    // column.
                    placementSpec.url = str;
                    placementSpec.name = query.getString(query.getColumnIndexOrThrow("path"));
                    placementSpec.startTime = Long.parseLong(query.getString(query.getColumnIndexOrThrow("downSize")));
                    placementSpec.endTime = Long.parseLong(query.getString(query.getColumnIndexOrThrow("totalSize")));
                    placementSpec.width = query.getInt(query.getColumnIndexOrThrow("state"));
                    placementSpec.height = query.getInt(query.getColumnIndexOrThrow("percent"));
                    query.close();
                    return placementSpec;
                }
                query.close();
                return null;
            } catch (Throwable th) {
                try {
                    query.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
            return null;
        }
    }

    /**
     * Counts repeats of an event keyed by kid (str4): an existing row has c raised by one and is
     * deleted once c passes 10, while an unknown kid is inserted with c = 0. For one kid, the
     * first call inserts, the next ten raise c to 10, and the twelfth raises it to 11 and deletes
     * the row, so the thirteenth starts again at 0.
     */
    public void recordEvent(String str, String str2, String str3, String str4, String str5, String str6) {
        SQLiteDatabase sQLiteDatabase = this.database;
        if (sQLiteDatabase == null) {
            return;
        }
        try {
            SQLiteStatement statement = sQLiteDatabase.compileStatement("UPDATE ad_event SET c = c + 1 WHERE kid=? ");
            statement.bindString(1, str4);
            // executeUpdateDelete returns the number of rows changed; zero means no row with this
            // kid exists yet, so control falls through to the insert.
            if (statement.executeUpdateDelete() > 0) {
                Cursor query = this.database.query("ad_event", new String[]{"c"}, "kid=? ", new String[]{str4}, null, null, null);
                try {
                    // The count is read back after the increment, so the comparison sees the value
                    // just written.
                    if (query.moveToFirst() && query.getInt(query.getColumnIndexOrThrow("c")) > 10) {
                        this.database.delete("ad_event", "kid=? ", new String[]{str4});
                    }
                    query.close();
                    return;
                } catch (Throwable th) {
                    try {
                        query.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put("d", str);
            contentValues.put("e", str2);
            contentValues.put("u", str3);
            contentValues.put("c", (Integer) 0);
            contentValues.put("kid", str4);
            contentValues.put("s", str5);
            contentValues.put("sid", str6);
            // Only reached when the update touched no row; the other arguments are stored here
            // alone and are not refreshed by later calls for the same kid.
            this.database.insert("ad_event", null, contentValues);
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
        }
    }

    /**
     * Queues tracking payload str2 under id str with the given status; an empty payload is
     * ignored.
     */
    public void insertTrack(String str, String str2, int status) {
        if (TextUtils.isEmpty(str2)) {
            return;
        }
        try {
            if (this.database != null) {
                long currentTimeMillis = System.currentTimeMillis();
                ContentValues contentValues = new ContentValues();
                contentValues.put("kid", str);
                String encodeToString = "";
                try {
                    if (!TextUtils.isEmpty(str2)) {
                        // Encoded as Base64 with DEFAULT flags, the form getPendingTracks decodes.
                        encodeToString = Base64.encodeToString(str2.getBytes(), 0);
                    }
                } catch (Throwable th) {
                }
                contentValues.put("j", encodeToString);
                // ct is the key open() uses to drop rows older than seven days.
                contentValues.put("ct", Long.valueOf(currentTimeMillis));
                contentValues.put("us", Integer.valueOf(status));
                this.database.insert("ad_track", null, contentValues);
            } else if (status == 0) {
                AdLogger.LogListener.INSTANCE.onLog("", str2);
            }
        } catch (Throwable th2) {
            // Same hand-off when storing fails, so a status 0 payload still reaches the listener.
            if (status == 0) {
                AdLogger.LogListener.INSTANCE.onLog("", str2);
            }
            LogUtils2.logErrorToAll(th2);
        }
    }

    public void deleteTracks(List<String> list) {
        try {
            // An empty list returns before any SQL is built, so no empty IN () clause is produced.
            if (list.isEmpty() || this.database == null) {
                return;
            }
            String[] strArr = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                // Each non-empty id is quoted by sqlEscapeString, for example it's becomes
                // 'it''s'; an empty entry stays null and joins as the bare word null, which
                // matches no kid.
                if (!TextUtils.isEmpty(list.get(i))) {
                    strArr[i] = DatabaseUtils.sqlEscapeString(list.get(i));
                }
            }
            this.database.execSQL("DELETE FROM ad_track WHERE kid IN (" + TextUtils.join(", ", strArr) + ')');
        } catch (Throwable th) {
            LogUtils2.logErrorToAll(th);
        }
    }

    public void updateTrackState(List<String> list, int i) {
        try {
            if (list.isEmpty() || this.database == null) {
                return;
            }
            // Builds the same quoted IN list as deleteTracks.
            String[] strArr = new String[list.size()];
            for (int i2 = 0; i2 < list.size(); i2++) {
                if (!TextUtils.isEmpty(list.get(i2))) {
                    strArr[i2] = DatabaseUtils.sqlEscapeString(list.get(i2));
                }
            }
            SQLiteDatabase sQLiteDatabase = this.database;
            // The status is an int concatenated directly into the SQL, so only the ids need
            // quoting.
            sQLiteDatabase.execSQL("UPDATE  ad_track SET us = " + i + " WHERE kid IN (" + TextUtils.join(", ", strArr) + ')');
        } catch (Throwable th) {
            LogUtils2.logErrorToAll(th);
        }
    }

    /**
     * Removes every download row whose path equals str.
     */
    public void deleteDownloadByPath(String str) {
        try {
            SQLiteDatabase sQLiteDatabase = this.database;
            if (sQLiteDatabase != null) {
                sQLiteDatabase.delete("download", "path = ?", new String[]{str});
            }
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
        }
    }

    /**
     * str2 selects one of two modes. When str2 is empty, returns the fallback entry for type i as
     * getFallbackContent does. Otherwise, when z is set, stores or refreshes str2 as cache entry
     * str with price i2 and timeout j, then looks for an eligible cached entry of the same type
     * priced strictly above i2 and returns that entry's content, or null when none exists.
     */
    public String getAdContent(int i, String str, int i2, boolean z, long j, String str2) {
        if (TextUtils.isEmpty(str2)) {
            Pair<String, String> cacheByType = getCacheByType(i);
            if (cacheByType == null || TextUtils.isEmpty((CharSequence) cacheByType.second)) {
                return null;
            }
            // bid 0 takes the entry out of selection, so the same fallback is not served twice.
            updateBid((String) cacheByType.first, 0);
            return (String) cacheByType.second;
        }
        if (z && this.database != null) {
            // Reading the old row, the upsert and the pruning share one transaction, so the trim
            // sees the new row; exceptions in this block are not caught here and propagate after
            // endTransaction rolls back.
            this.database.beginTransaction();
            try {
                long currentTimeMillis = System.currentTimeMillis();
                Cursor query = this.database.query("ad_cache", new String[]{"error_count", "create_at"}, "id = ?", new String[]{str}, null, null, null);
                int i3;
                try {
                    if (query.moveToFirst()) {
                        // An existing row keeps its error_count and original create_at, so a
                        // refresh does not extend its expiry; a new row starts with 0 and the
                        // current time.
                        i3 = query.getInt(0);
                        currentTimeMillis = query.getLong(1);
                    } else {
                        i3 = 0;
                    }
                } catch (Throwable th) {
                    try {
                        query.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                query.close();
                ContentValues contentValues = new ContentValues();
                contentValues.put("id", str);
                contentValues.put("price", i2);
                contentValues.put("create_at", currentTimeMillis);
                contentValues.put("cache_timeout", j);
                // Stored with bid 0, so the offered entry cannot be selected until
                // markCacheSelected sets the flag to 1.
                contentValues.put("bid", Integer.valueOf(0));
                contentValues.put("error_count", i3);
                contentValues.put("type", i);
                contentValues.put("original", str2);
                // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row with the same
                // id is overwritten.
                this.database.insertWithOnConflict("ad_cache", null, contentValues, 5);
                // Only the five newest entries of this type are kept
                this.database.execSQL("DELETE FROM ad_cache WHERE id NOT IN (   SELECT id FROM ad_cache   WHERE type = ?   ORDER BY create_at DESC   LIMIT 5 ) AND type = ?", new Object[]{Integer.valueOf(i), Integer.valueOf(i)});
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        }
        // Runs whether or not z is set; because the test is price > i2, an entry priced the same
        // as the offer never wins.
        Pair<String, String> cacheByPrice = getCacheByPrice(i, i2);
        if (cacheByPrice != null) {
            LogUtils2.getTimberWithTag().d(StringBuilderUtils.newBuilder("\u83b7\u53d6\u6700\u4f18\u4ef7\u683c\u6210\u529f\uff1a").append((String) cacheByPrice.first).toString());
        }
        if (cacheByPrice == null || TextUtils.isEmpty((CharSequence) cacheByPrice.second)) {
            return null;
        }
        // When another entry wins, the offered entry str becomes eligible (bid 1) and the winner
        // is consumed (bid 0). For example, offer A at 50 against cached B at 80 returns B's
        // content, after which A can be selected and B cannot. If the winner is str itself, no
        // flag changes.
        if (!TextUtils.equals(str, (CharSequence) cacheByPrice.first)) {
            markCacheSelected(str);
            updateBid((String) cacheByPrice.first, 0);
        }
        return (String) cacheByPrice.second;
    }

    /**
     * Sets the bid flag of cache row str; 0 removes the row from selection by queryCache.
     */
    public void updateBid(String str, int i) {
        if (this.database != null) {
            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put("bid", Integer.valueOf(i));
                this.database.update("ad_cache", contentValues, "id = ?", new String[]{str});
            } catch (Exception e) {
                LogUtils2.logErrorToAll(e);
            }
        }
    }

    /**
     * Finds the highest-priced live entry of type i with bid 1, whatever its price. An entry is
     * live while create_at > now - cache_timeout: an entry created at 1,000 with timeout 500
     * matches until now reaches 1,500.
     */
    public final Pair<String, String> getCacheByType(int i) {
        Pair<String, String> queryCache = null;
        if (this.database != null) {
            long currentTimeMillis = System.currentTimeMillis();
            String[] strArr = {String.valueOf(i), String.valueOf(currentTimeMillis)};
            // ORDER BY rides inside the selection string; try-with-resources closes the cursor.
            try (Cursor cursor = this.database.query("ad_cache", null, "type = ? AND create_at  > ( ? - cache_timeout ) order by price desc", strArr, null, null, null)) {
                queryCache = queryCache(cursor);
            } catch (Exception e) {
                LogUtils2.logErrorToAll(e);
            }
        }
        if (queryCache != null) {
            // Logs the chosen id at debug level.
            LogUtils2.getTimberWithTag().d(StringBuilderUtils.newBuilder("\u83b7\u53d6\u4fdd\u5e95\u7f13\u5b58\u6210\u529f\uff1a").append((String) queryCache.first).toString());
        }
        return queryCache;
    }

    /**
     * Works like getCacheByType but matches only entries priced strictly above i2.
     */
    private Pair<String, String> getCacheByPrice(int i, int i2) {
        Pair<String, String> queryCache = null;
        if (this.database != null) {
            long currentTimeMillis = System.currentTimeMillis();
            String[] strArr = {String.valueOf(i), String.valueOf(i2), String.valueOf(currentTimeMillis)};
            try (Cursor cursor = this.database.query("ad_cache", null, "type = ? AND price > ? AND create_at > ( ? - cache_timeout ) order by price desc", strArr, null, null, null)) {
                queryCache = queryCache(cursor);
            } catch (Exception e) {
                LogUtils2.logErrorToAll(e);
            }
        }
        return queryCache;
    }

    // Returns id and original content of the first row whose bid flag is 1
    public final Pair<String, String> queryCache(Cursor cursor) {
        // Rows are scanned in the cursor's order and those with bid other than 1 are skipped, so
        // the first eligible row is the highest priced; returns null when the cursor runs out.
        try {
            do {
                if (!cursor.moveToNext()) {
                    return null;
                }
            } while (cursor.getInt(cursor.getColumnIndexOrThrow("bid")) != 1);
            return new Pair<>(cursor.getString(cursor.getColumnIndexOrThrow("id")), cursor.getString(cursor.getColumnIndexOrThrow("original")));
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
            return null;
        }
    }

    /**
     * Returns the live fallback content for type and consumes it by clearing its bid, or returns
     * null when no entry is eligible or its content is empty.
     */
    public String getFallbackContent(int type) {
        Pair<String, String> cache = getCacheByType(type);
        if (cache == null || TextUtils.isEmpty(cache.second)) return null;
        updateBid(cache.first, 0);
        return cache.second;
    }

    /**
     * Sets bid to 1, which makes cache row oid eligible for getCacheByType, getCacheByPrice and
     * queryCache.
     */
    public void markCacheSelected(String oid) {
        if (this.database != null) {
            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put("bid", Integer.valueOf(1));
                this.database.update("ad_cache", contentValues, "id = ?", new String[]{oid});
            } catch (Exception e) {
                LogUtils2.logErrorToAll(e);
            }
        }
    }

    /**
     * Empty ids are ignored.
     */
    public void deleteCache(String oid) {
        if (!TextUtils.isEmpty(oid)) {
            SQLiteDatabase database = this.database;
            if (database != null) {
                try {
                    database.delete("ad_cache", "id = ?", new String[]{oid});
                } catch (Exception e) {
                    LogUtils2.logErrorToAll(e);
                }
            }
        }
    }

    /**
     * Sets us on every ad_track row whose kid is id; getPendingTracks uses it to mark rows as
     * taken.
     */
    public void updateTrackStatus(String id, int status) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        try {
            SQLiteDatabase sQLiteDatabase = this.database;
            if (sQLiteDatabase != null) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("us", Integer.valueOf(status));
                this.database.update("ad_track", contentValues, "kid = ?", new String[]{String.valueOf(id)});
            }
        } catch (Throwable th) {
            LogUtils2.logErrorToAll(th);
        }
    }
}
