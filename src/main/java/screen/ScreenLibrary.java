/*
 * Stores the application context, not the caller's, so holding it does not keep an activity alive.
 */
package screen;

import android.content.Context;

/**
 * Start-up of the cast library: keeps the application context for it.
 */
public class ScreenLibrary {
    private static Context context;

    public static void init(Context con) {
        context = con.getApplicationContext();
    }
}
