/*
 * Keeps one application context from init and uses it whenever a caller passes null. init(null)
 * leaves any earlier context in place.
 */
package util;

import android.content.Context;

import com.cj.commlib.utils.ScreenUtil;

/**
 * Screen sizes for ad requests. init keeps the application context, so later calls without a
 * context of their own can still measure.
 */
public class DisplayUtils {
    public static Context appContext;

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    /**
     * Width in pixels; falls back to the context kept by init when none is given.
     */
    public static int getScreenWidth(Context context) {
        // Before init, a null argument means ScreenUtil receives null.
        return ScreenUtil.getScreenWidth(context != null ? context : appContext);
    }
}
