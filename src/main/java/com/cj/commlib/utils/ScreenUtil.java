/*
 * Reads screen and view sizes in pixels, and tests whether an x coordinate lies left or right of
 * the midpoint of the screen or of a view.
 */
package com.cj.commlib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public class ScreenUtil {
    //获取屏幕宽
    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) (context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }


    public static boolean isLeftHalf(Context context, int i) {
        // Both half tests are strict, so on a 1080-pixel width x = 540 is neither left nor right.
        return i < (getScreenWidth(context) / 2);
    }

    public static boolean isLeftHalfView(View view, int i) {
        // Uses the measured width, which is 0 before the view has been measured, and then no
        // non-negative x counts as left.
        return i < (view.getMeasuredWidth() / 2);
    }

    public static boolean isRightHalf(Context context, int i) {
        return i > (getScreenWidth(context) / 2);
    }

    public static boolean isRightHalfView(View view, int i) {
        return i > (view.getMeasuredWidth() / 2);
    }


    //获取屏幕 高
    public static int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) (context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        return height;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // If the platform lacks this dimen, the id is 0 and getDimensionPixelSize throws
        // Resources.NotFoundException.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen","android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }
}
