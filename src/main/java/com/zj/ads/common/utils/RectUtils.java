/*
 * Enlarges a rectangle according to the shakeAccuracy level. Values up to 1, and levels other than
 * 2 and 3, keep its bounds. Level 2 scales it by 1.2 around its center. Level 3 stretches it to
 * the full screen width and down to the bottom of the screen.
 */
package com.zj.ads.common.utils;

import android.graphics.Rect;

import com.zj.ads.core.JuTuiAdSdk;

public final class RectUtils {

    public static Rect computeRect(Rect rect, float shakeAccuracy) {
        if (shakeAccuracy <= 1.f) {
            return rect;
        }
        if (rect == null || (rect.right - rect.left) <= 0) {
            return rect;
        }

        final int originalWidth = rect.width();
        final int originalHeight = rect.height();
        final int centerX = rect.centerX();
        final int centerY = rect.centerY();
        final int screenHeight = AndroidVersion.getScreenHeight(JuTuiAdSdk.getAppContext());

        int left = rect.left;
        int right = rect.right;
        int top = rect.top;
        int bottom = rect.bottom;

        // Example: (100, 200, 300, 300) is 200 by 100 with center (200, 250); scaled to 240 by 120
        // it becomes (80, 190, 320, 310). Halving with integer division drops a pixel for odd new
        // sizes.
        if (shakeAccuracy == 2.0f) {
            final int newWidth = Math.round(originalWidth * 1.2f);
            final int newHeight = Math.round(originalHeight * 1.2f);
            left = centerX - newWidth / 2;
            right = centerX + newWidth / 2;
            top = centerY - newHeight / 2;
            bottom = centerY + newHeight / 2;

        } else if (shakeAccuracy == 3.0f) {
            // Top is kept, so the area runs from the original top to the bottom of the screen
            // across its full width.
            left = 0;
            right = AndroidVersion.getScreenWidth(JuTuiAdSdk.getAppContext());
            bottom = screenHeight;
        }

        return new Rect(left, top, right, bottom);
    }
}
