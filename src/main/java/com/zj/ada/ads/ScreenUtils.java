/*
 * Screen metrics helpers that read from the SDK's application context. Width, height and status
 * bar height are cached in static fields, where 0 means not read yet. Unit conversions read the
 * density on each call and return 0 on failure.
 */
package com.zj.ada.ads;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.zj.ada.core.StarsCoreSdk;

public class ScreenUtils {

    /**
     * 0 means not read yet, so a failed or zero read is retried on the next call.
     */
    public static int screenWidth;
    public static int screenHeight;
    // 转换px和dp的比例
    public static float mScale = -1;
    /**
     * Cached like the screen size; if the resource is missing it stays 0, and the lookup repeats
     * on each call.
     */
    public static int statusBarHeight;

    /**
     * 获取屏幕高度
     *
     * @return heightPixels
     */
    public static int getScreenHeight() {
        try {
            // Resetting to 0 in the catch keeps the value unread, so a later call tries again.
            if (screenHeight == 0) {
                WindowManager windowManager = (WindowManager) StarsCoreSdk.Holder.INSTANCE.context.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(dm);
                screenHeight = dm.heightPixels;
            }
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
            screenHeight = 0;
        }

        return screenHeight;
    }

    /**
     * 获取屏幕宽度
     *
     * @return widthPixels
     */
    public static int getScreenWidth() {
        try {
            if (screenWidth == 0) {
                WindowManager windowManager = (WindowManager) StarsCoreSdk.Holder.INSTANCE.context.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(dm);
                screenWidth = dm.widthPixels;
            }
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
            screenWidth = 0;
        }

        return screenWidth;
    }

    /**
     * 根据手机的分辨率从 dp(像素) 的单位 转成为 px
     */
    public static int dpToPx(float dpValue) {
        // Adds 0.5 before truncating, which rounds positive values: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28. A negative value truncates toward zero instead, so -1dp at density 2
        // gives -1.
        float mScale = 1;
        try {
            mScale = StarsCoreSdk.Holder.INSTANCE.context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
            return 0;
        }
        return (int) ((dpValue * mScale) + 0.5f);
    }

    public static int spToPx(float spValue) {
        float mScale = 1;
        try {
            // scaledDensity also includes the user's font scale, so results change with the system
            // text size.
            mScale = StarsCoreSdk.Holder.INSTANCE.context.getResources().getDisplayMetrics().scaledDensity;
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
            return 0;
        }
        return (int) ((spValue * mScale) + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        try {
            if (statusBarHeight == 0){
                int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resId > 0) {
                    statusBarHeight= context.getResources().getDimensionPixelSize(resId);
                }
            }
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
            statusBarHeight = 0;
        }
        return statusBarHeight;
    }
}
