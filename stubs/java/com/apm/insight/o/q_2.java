// Stand-in for APM Insight's SDK-internal logger com.apm.insight.o.q_2 (vendor SDK, obfuscated name kept as
// the app calls it): a(msg) logs on logcat (tag "apm-insight").
package com.apm.insight.o;

import android.util.Log;

public class q_2 {
    public static void a(String msg) {
        Log.d("apm-insight", msg);
    }
}
