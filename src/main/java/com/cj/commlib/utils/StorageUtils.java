/*
 * Picks a per-app folder on external storage when it is mounted and falls back to internal
 * storage, creating the folder when it is absent. getCacheDir is simply another name for
 * getCacheDirectory.
 */
package com.cj.commlib.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * App storage folders: on the external storage when it is mounted, else in the app's internal
 * storage.
 */
public class StorageUtils {

    public static boolean hasExternalStorage() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The app's cache folder. */
    public static File getCacheDirectory(Context context) {
        // getExternalCacheDir can still return null while storage is mounted, so the null check
        // covers both cases.
        File dir = hasExternalStorage() ? context.getExternalCacheDir() : null;
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getCacheDir(Context context) {
        return getCacheDirectory(context);
    }

    /** The app's folder for kept files (downloads). */
    public static File getStorageDir(Context context) {
        // A null type gives the root of the app's external files folder.
        File dir = hasExternalStorage() ? context.getExternalFilesDir(null) : null;
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
