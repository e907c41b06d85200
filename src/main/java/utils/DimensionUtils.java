/*
 * Multiplies dp by the screen density and rounds half up: 3 dp at density 1.5 is 4.5, which
 * becomes 5 px.
 */
package utils;

import android.content.Context;

/**
 * dp to pixel conversion for views built in code.
 */
public class DimensionUtils {

    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
