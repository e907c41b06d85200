/*
 * Edits an activity's window flags and the decor's system UI bits. Each method ORs or masks bits
 * into the current value, so calls keep bits set by others and can run in any order.
 * applyStatusBarStyle combines the transparent bar with dark icons.
 */
package com.cj.commlib.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar styles of the app's pages: a translucent bar the content draws under, and dark
 * (light bar) or light (dark bar) status bar icons.
 */
public class SgUIStatusBarHelper {

    /** Lets the content draw under a transparent status bar. */
    public static void applyStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // The translucent-status flag draws a system scrim, so it is cleared for the transparent
        // colour set below to show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Without this flag setStatusBarColor has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // Lays content out under the status bar and keeps the insets stable when the bars show or
        // hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** The app's usual style: a translucent bar with dark icons. */
    public static void applyStatusBarStyle(Activity activity) {
        applyStatusBar(activity);
        setStatusBarLightMode(activity);
    }

    /** Dark status bar icons, for a light bar. */
    public static void setStatusBarLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR takes effect only from API 23.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Light status bar icons, for a dark bar. */
    public static void setStatusBarDarkMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Clears only this bit, leaving the layout flags set by applyStatusBar in place.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
