/*
 * Thin static pass-through to the MmkvStore string get and put, so callers share the store the
 * rest of the app uses.
 */
package o5;

import com.cj.commlib.utils.MmkvStore;

/**
 * String preferences of the core module, kept in the app's key-value store.
 */
public class DialogPrefs {

    public static String getString(String key, String defaultValue) {
        return MmkvStore.getStringWithDefault(key, defaultValue);
    }

    public static void putString(String key, String value) {
        MmkvStore.putString(key, value);
    }
}
