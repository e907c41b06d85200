package org.litepal;

import android.content.Context;

import org.litepal.crud.LitePalSupport;

/**
 * Stand-in for LitePal (org.litepal.guolindev:core), not served by the registries reachable here.
 * Keeps model classes (subclasses of LitePalSupport) in Android's SQLite, one table per class with
 * one column per field; conditions are SQL where clauses over the field names with ? arguments.
 * Only the members the app calls.
 */
public class LitePal {

    /**
     * This stub always uses the fixed database name litepal.db, whereas LitePal reads the name,
     * version and model classes from assets/litepal.xml.
     */
    public static void initialize(Context context) {
        LitePalSupport.openDatabase(context);
    }

    /** conditions[0] is the where clause, the rest are its ? arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** Deletes the rows that match the conditions (all rows when none are given); returns the count. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return LitePalSupport.deleteRows(modelClass, conditions);
    }
}
