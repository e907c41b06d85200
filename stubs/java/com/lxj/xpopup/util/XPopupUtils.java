// Stand-in for XPopup's com.lxj.xpopup.util.XPopupUtils (not served by Maven Central).
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {
    /** Width of the app's window in pixels. */
    public static int getAppWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
