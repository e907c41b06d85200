// Stand-in for Volcengine's com.bytedance.applog.GameReportHelper (vendor SDK, not on Maven Central): the
// conversion events are logged on logcat (tag "GameReportHelper") and reported nowhere outside.
package com.bytedance.applog;

import android.util.Log;

public class GameReportHelper {
    public static void onEventRegister(String method, boolean isSuccess) {
        Log.d("GameReportHelper", "register " + method + " " + isSuccess);
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                       String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
        Log.d("GameReportHelper", "purchase " + contentType + " " + contentName + " " + contentId + " x" + contentNumber
                + " " + paymentChannel + " " + currencyAmount + currency + " " + isSuccess);
    }
}
