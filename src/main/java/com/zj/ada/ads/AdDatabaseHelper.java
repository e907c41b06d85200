/*
 * Owns the local SQLite file that stores downloads, cached ads, ad events and ad tracking rows.
 * The caller passes the schema version: a higher version than the stored file triggers onUpgrade.
 */
package com.zj.ada.ads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AdDatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "zjadc_sa.db";

    public AdDatabaseHelper(Context context, int dbVersion) {
        super(context, DB_NAME, null, dbVersion);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "create table download(id integer primary key autoincrement,path text,url text,downSize text,totalSize text,state integer,percent integer)";

        db.execSQL(sql);
        // The id column is the text primary key, so inserting an ad whose id is already stored
        // fails instead of adding a second row.
        String adCacheDowngrade = "create table ad_cache(id text primary key,price integer,type integer,bid integer,error_count integer,create_at integer,cache_timeout integer,original text)";
        db.execSQL(adCacheDowngrade);

        sql = "create table ad_event(kid text,s text,sid text,d text,e text,u text,c integer)";
        db.execSQL(sql);

        sql = "create table ad_track(kid text,j text,us integer DEFAULT 0,ct integer)";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every table is dropped and rebuilt empty, so any version change discards all stored
        // downloads, cached ads, events and tracking rows.
        String sql = "drop table if exists download";
        db.execSQL(sql);
        sql = "drop table if exists ad_cache";
        db.execSQL(sql);
        sql = "drop table if exists ad_event";
        db.execSQL(sql);
        sql = "drop table if exists ad_track";
        db.execSQL(sql);
        onCreate(db);
    }
}
