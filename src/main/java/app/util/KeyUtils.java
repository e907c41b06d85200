/*
 * Tells whether a key code is Android's back key.
 */
package app.util;

import android.view.KeyEvent;

public class KeyUtils {

    public static boolean isBackKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
