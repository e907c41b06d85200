/*
 * Drives one runtime-permission request for an Activity on behalf of a PermissionInterface.
 * requestPermissions asks the system only for permissions not yet granted, or reports success at
 * once when none are missing. The Activity's permission result then has to be passed to
 * requestPermissionsResult, which turns it into the success or fail callback.
 */
package com.cj.sg.opera.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

public class PermissionHelper {
    private final Activity mActivity;
    private final PermissionInterface mPermissionInterface;

    public PermissionHelper(@NonNull Activity activity, @NonNull PermissionInterface permissionInterface) {
        this.mActivity = activity;
        this.mPermissionInterface = permissionInterface;
    }

    /**
     * 对外提供的请求权限方法
     */
    public void requestPermissions() {
        // getDeniedPermissions returns null below API 23 and when every permission is already
        // granted, so both cases take the immediate success branch without showing a dialog.
        String[] permissions = PermissionUtil.getDeniedPermissions(mActivity, mPermissionInterface.getPermissions());
        if (permissions == null || permissions.length <= 0) {
            mPermissionInterface.requestPermissionsSuccess();
        } else {
            PermissionUtil.requestPermissions(mActivity, permissions, mPermissionInterface.getPermissionsRequestCode());
        }
    }

    /**
     * 根据权限请求的结果调用成功或失败的回调方法
     *
     * @return requestCode 是否属于当前请求
     */
    public boolean requestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results with another request code fire no callback and return false, which lets the
        // caller pass the result on elsewhere.
        if (requestCode == mPermissionInterface.getPermissionsRequestCode()) {
            boolean hasPermission = grantResults.length > 0;
            // A single denial fails the whole request. An empty grantResults array, as when
            // the dialog is cancelled, also counts as a failure.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    hasPermission = false;
                    break;
                }
            }
            if (hasPermission) {
                mPermissionInterface.requestPermissionsSuccess();
            } else {
                mPermissionInterface.requestPermissionsFail();
            }
            return true;
        } else {
            return false;
        }
    }
}
