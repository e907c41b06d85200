/*
 * Static wrapper around the default MMKV instance that stores strings, booleans, ints and longs by
 * key. create must run first, because it initializes MMKV with the context and assigns mmkv, and
 * every other method dereferences that field. Getters fall back to a default when a key is absent:
 * "" for strings and -1 for ints and longs, unless the caller passes a default.
 */
package com.cj.commlib.utils;

import android.content.Context;

import com.tencent.mmkv.MMKV;

public class MmkvStore {
    public static MMKV mmkv;

    public static void create(Context context){
        // Initialization has to happen before defaultMMKV() is requested; the returned root
        // directory is only printed.
        String s = MMKV.initialize(context);
        mmkv = MMKV.defaultMMKV();
        System.out.println("mmkv root: " + s);
    }

    public static void putString(String key, String values){
        mmkv.encode(key, values);
    }

    public static String getString(String key){
        return getStringWithDefault(key,"");
    }

    public static String getStringWithDefault(String key,String defaultString){
        return mmkv.decodeString(key, defaultString);
    }

    public static void putBool(String key, boolean values){
        mmkv.encode(key, values);
    }

    public static boolean getBool(String key, boolean defaultBool){
        return mmkv.decodeBool(key, defaultBool);
    }

    public static void putInt(String key, int values){
        mmkv.encode(key, values);
    }

    public static int getInt(String key){
        return getIntWithDefault(key,-1);
    }

    public static int getIntWithDefault(String key,int defaultInt){
        return mmkv.decodeInt(key, defaultInt);
    }

    public static void putLong(String key, long values){
        mmkv.encode(key, values);
    }

    public static long getLong(String key){
        return getLongWithDefault(key,-1);
    }

    /**
     * The default arrives as an int and is widened to long, so callers cannot pass a default
     * beyond the int range.
     */
    public static long getLongWithDefault(String key, int defaultLong){
        return mmkv.decodeLong(key, defaultLong);
    }

    public static void remove(String key){
        mmkv.remove(key);
    }
}
