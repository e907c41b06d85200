/*
 * Builds one pipe-separated line per ad SDK event and logs it at info level under the AD_TRACE
 * tag, so one logcat filter shows the whole ad flow; the two log methods differ only in the posId
 * field.
 */
package ad.provider;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

/**
 * 广告 SDK 链路日志工具（仅打印，不收集）
 * 用于打标的 log 关键字：AD_TRACE
 */
public final class AdTrace {
    public static final String TAG = "AD_TRACE";

    /**
     * An empty or null posId prints as the text "null", giving lines such as
     * "Feed|ZJ|show|posId=null|caller=MainActivity".
     */
    public static void logWithPosId(String provider, String phase, String posId,
                                    Activity activity, String extra) {
        StringBuilder sb = new StringBuilder();
        sb.append(provider).append('|').append(phase)
                .append("|posId=").append(TextUtils.isEmpty(posId) ? "null" : posId)
                .append("|caller=").append(getCallerName(activity));
        // A null or empty extra adds no trailing separator.
        if (extra != null && !extra.isEmpty()) {
            sb.append('|').append(extra);
        }
        Log.i(TAG, sb.toString());
    }

    public static void logWithoutPosId(String provider, String phase,
                                       Activity activity, String extra) {
        StringBuilder sb = new StringBuilder();
        sb.append(provider).append('|').append(phase)
                .append("|caller=").append(getCallerName(activity));
        if (extra != null && !extra.isEmpty()) {
            sb.append('|').append(extra);
        }
        Log.i(TAG, sb.toString());
    }

    /**
     * Lines logged without a known activity show caller=null.
     */
    public static String getCallerName(Activity activity) {
        if (activity == null) {
            return "null";
        }
        return activity.getClass().getSimpleName();
    }
}
