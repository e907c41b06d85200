/*
 * Static wrappers over the runtime-permission API that treat every permission as granted below API
 * 23, where no runtime check exists. getDeniedPermissions narrows a list down to the missing
 * permissions, and requestPermissions opens the system dialog for them.
 */
package com.cj.sg.opera.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {

    /**
     * 检测权限
     */
    public static boolean hasPermission(Context context, String permission) {
        boolean hasPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        return hasPermission;
    }

    /**
     * 工具类的权限请求
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Below API 23 nothing is requested and no result callback follows. PermissionHelper only
        // reaches this call with a non-null denied list, which cannot occur there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions, requestCode);
        }
    }

    /**
     * 获取权限被拒绝的列表集合
     *
     * @param context     上下文环境
     * @param permissions 权限列表
     */
    public static String[] getDeniedPermissions(Context context, String[] permissions) {
        String[] str = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> deniedList = new ArrayList<>();
            for (String permission : permissions) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    deniedList.add(permission);
                }
            }
            int size = deniedList.size();
            // An empty result is returned as null rather than as a zero-length array, so callers
            // have to test for both.
            if (size > 0) {
                str = deniedList.toArray(new String[size]);
            }
        }
        return str;
    }

}
