/*
 * Integer scaling helpers for horizontal and vertical sizes.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Scales page units of a 1280x720 page to screen pixels.
 */
public class DensityUtils {

    public static int scaleX(int value, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Multiplying before dividing truncates only once: 100 on a 1920-pixel-wide screen gives
        // 150, and 1 on a 1366-pixel-wide screen gives 1.
        return value * metrics.widthPixels / 1280;
    }

    public static int scaleY(int value, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return value * metrics.heightPixels / 720;
    }
}
