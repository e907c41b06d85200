/*
 * Wraps AndPermission runtime permission requests behind a lazily created singleton. Every request
 * uses the same rationale object, which continues the request straight away, so no explanation is
 * shown before the system prompt.
 */
package com.cj.sg.opera.utils;

import android.content.Context;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

public class SgPermissionUtil {

    private Rationale mRationale = new Rationale<List<String>>() {

        @Override
        public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
            executor.execute();
        }
    };
    private static SgPermissionUtil permissionUtil;


    /**
     * Request code passed when opening the settings screen, so its result can be matched when it
     * returns.
     */
    public final int REQ_CODE_PERMISSION = 1000;
    public long lastRequestTime = 0;

    private SgPermissionUtil() {
    }

    /**
     * The only overload that reports the outcome: granted and denied receive the permission lists
     * from AndPermission. Each String[] argument is one permission group.
     */
    public void requestPermission(Context context, Action<List<String>> granted, Action<List<String>> denied, String[]... permissions) {
        AndPermission.with(context)
                .runtime()
                .permission(permissions)//设置请求的权限
                .rationale(mRationale)//加上了提示
                .onGranted(granted)//权限请求成功回调
                .onDenied(denied)//权限请求失败回调
                .start();
    }

    /**
     * Granting does nothing, and on denial this only queries hasAlwaysDeniedPermission, so the
     * caller learns nothing of the result.
     */
    public void requestPermission(Context context, String[]... permissions) {

        AndPermission.with(context)
                .runtime()
                .permission(permissions)//设置请求的权限
                .rationale(mRationale)//加上了提示
                .onGranted(data -> {})//权限请求成功回调
                .onDenied(data -> AndPermission.hasAlwaysDeniedPermission(context, data))//权限请求失败回调
                .start();

    }

    /**
     * Same as the group variant, but for a single permission string.
     */
    public void requestPermission(Context context, String permission) {
        AndPermission.with(context)
                .runtime()
                .permission(permission)//设置请求的权限
                .rationale(mRationale)//加上了提示
                .onGranted(data -> {})//权限请求成功回调
                .onDenied(data -> AndPermission.hasAlwaysDeniedPermission(context, data))//权限请求失败回调
                .start();

    }

    /**
     * 跳转权限设置界面
     *
     * @param context
     */
    private void jumpPermissionSet(Context context) {
        // Opens the app's permission settings page through AndPermission with request code 1000.
        AndPermission.with(context)
                .runtime()
                .setting()
                .start(REQ_CODE_PERMISSION);
    }


    /**
     * Double-checked locking creates the instance only once.
     */
    public static SgPermissionUtil getInstance() {
        if (permissionUtil == null) {
            synchronized (SgPermissionUtil.class) {
                if (permissionUtil == null) {
                    permissionUtil = new SgPermissionUtil();
                }
            }
        }
        return permissionUtil;
    }
}
