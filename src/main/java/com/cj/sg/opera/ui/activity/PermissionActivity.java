/*
 * Asks the user for the runtime permissions passed in the "extra" string array, showing the "name"
 * extra as rationale, and closes itself once every permission is answered. onCreate keeps only
 * permissions not yet granted and sets remainingPermissions to their count. Each grant or denial
 * callback lowers the count, and the activity finishes when it reaches zero. A permanent denial
 * opens the app settings dialog instead, and the activity finishes when that dialog's request code
 * returns.
 */
package com.cj.sg.opera.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import com.cj.sg.opera.permission.PermissionUtil;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import log.Logger;

public class PermissionActivity extends Activity implements EasyPermissions.PermissionCallbacks {
    public static final String TAG = "PermissionActivity";
    /**
     * Number of requested permissions still without a grant or denial; set in onCreate.
     */
    public int remainingPermissions;

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        for (String perm : perms) {
            Logger.d(TAG, "onPermissionsGranted: " + requestCode + perm);
            remainingPermissions--;
        }
        finishIfAllHandled();
    }

    public final void finishIfAllHandled() {
        // Finishes only when the count is exactly zero.
        if (remainingPermissions == 0) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult: requestCode= " + requestCode + " resultCode= " + resultCode);
        // Coming back from the settings dialog ends the activity whatever the result code.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen with transparent bars and the navigation bar hidden.
        ImmersionBar.with(this)
                .fullScreen(true)
                .transparentBar()
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();

        String[] perms = getIntent().getStringArrayExtra("extra");
        // Only the permissions left after getDeniedPermissions are counted and requested.
        perms = PermissionUtil.getDeniedPermissions(this, perms);
        remainingPermissions = perms.length;
        // Every permission was already granted, so there is nothing to ask.
        if (remainingPermissions == 0) {
            finish();
        }
        // Request code 1 is the one passed back to the grant and denial callbacks.
        PermissionRequest.Builder requestParams = new PermissionRequest.Builder(this,
                1, perms)
                .setRationale(getIntent().getStringExtra("name"));

        EasyPermissions.requestPermissions(
                requestParams.build());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, PermissionActivity.this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Denied permissions count as answered, just like granted ones.
        for (String perm : perms) {
            Logger.d(TAG, "onPermissionsDenied: " + requestCode + perm);
            remainingPermissions--;
        }
        // If any denied permission is permanently denied, the settings dialog is shown and the
        // activity stays open until the dialog returns. Otherwise it finishes once the count reaches zero.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("需要同意这个权限,才能使用此功能哦")
                    .setRationale("设置方式：权限--存储--允许")
                    .build()
                    .show();
        } else {
            finishIfAllHandled();
        }
    }
}
