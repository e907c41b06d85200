/*
 * Helpers for calling a system router content provider: they build its content URI, encode a
 * command as JSON, and check whether the provider is installed.
 */
package com.zj.ada.ads;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

public class HonorRouterUtils {
    public static Uri buildUri(String str) {
        return new Uri.Builder().scheme("content").authority("com.hihonor.id.router.routercontentprovider").appendPath(str).appendQueryParameter("routeAuthority", "com.hihonor.mms.ads.remote").build();
    }

    /**
     * A null or empty deepLink or pkg is left out, while command is always put; for example,
     * (null, "a.b", 2) gives {"pkgName":"a.b","command":2}, and a JSONException yields "{}".
     */
    public static String buildCommandJson(String deepLink, String pkg, int command) {
        try {
            JSONObject obj = new JSONObject();
            if (!TextUtils.isEmpty(deepLink))
                obj.put("deepLink", deepLink);
            if (!TextUtils.isEmpty(pkg))
                obj.put("pkgName", pkg);
            obj.put("command", command);
            return obj.toString();
        } catch (Exception e) {
            Log.e("HonorRemoteCaller", "buildSelectionArgs error", e);
            return "{}";
        }
    }

    /**
     * resolveContentProvider returns null when no provider holds the authority; exceptions are
     * logged and treated as unavailable.
     */
    public static boolean isHonorServiceAvailable(Context context) {
        try {
            ProviderInfo provider = context.getPackageManager().resolveContentProvider("com.hihonor.id.router.routercontentprovider", 0);
            boolean available = (provider != null);
            Log.d("HonorRemoteCaller", "Honor system service available=" + available + (available ? " (pkg=" + provider.packageName + ")" : ""));
            return available;
        } catch (Exception e) {
            Log.w("HonorRemoteCaller", StringBuilderUtils.create("Check Honor system service error: ").append(e.getMessage()).toString());
            return false;
        }
    }

}
