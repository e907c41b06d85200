/*
 * Contract a screen implements for PermissionHelper: it supplies the permissions and request code,
 * and receives the success or failure outcome.
 */
package com.cj.sg.opera.permission;

import androidx.annotation.NonNull;

public interface PermissionInterface {

    /**
     * 当前请求时所需要的权限，以字符串数组形式进行返回并传值
     */
    @NonNull
    String[] getPermissions();

    /**
     * 当前请求权限的requestCode
     */
    int getPermissionsRequestCode();

    /**
     * 请求成功的完成方法
     */
    void requestPermissionsSuccess();

    /**
     * 请求被拒绝失败以后的回调方法
     */
    void requestPermissionsFail();
}
