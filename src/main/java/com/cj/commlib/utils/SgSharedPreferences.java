/*
 * Static facade over MMKV's default instance for storing ints, longs, strings and booleans by key.
 * init must run before any get, put or remove; until then kv is null and those calls throw
 * NullPointerException. One-argument getters default to -1 for numbers and "" for strings.
 */
package com.cj.commlib.utils;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * SharedPreferences封装工具
 */
public class SgSharedPreferences {

    private static MMKV kv;

    public static void init(Context context) {
        // initialize returns the MMKV root directory, which is only printed.
        String root = MMKV.initialize(context);
        kv = MMKV.defaultMMKV();
        System.out.println("mmkv root: " + root);
    }

    public static int getInt(String name) {
        return getInt(name, -1);
    }

    public static int getInt(String name, int def) {
        int value = kv.decodeInt(name, def);
        return value;
    }

    public static void putInt(String name, int value) {
        kv.encode(name, value);
    }

    public static long getLong(String key) {
        return getLong(key, -1);
    }

    /**
     * def is an int, widened to long before being passed as the default.
     */
    public static long getLong(String key, int def) {
        long value = kv.decodeLong(key, def);
        return value;
    }

    public static void putLong(String key, long value) {
        kv.encode(key, value);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    // 根据传入的key获取对应的字符串数据
    public static String getString(String key, String def) {
        String value = kv.decodeString(key, def);
        return value;
    }

    public static void putString(String key, String value) {
        kv.encode(key, value);
    }

    public static boolean getBoolean(String key, boolean def) {
        boolean value = kv.decodeBool(key, def);
        return value;
    }

    public static void putBoolean(String key, boolean value) {
        kv.encode(key, value);
    }

    public static void remove(String key) {
        kv.remove(key);
    }
}
