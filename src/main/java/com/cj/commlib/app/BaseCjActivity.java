package com.cj.commlib.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;

import app.activity.ActivityStackManager;

/**
 * Base of the app's activities: keeps each one on ActivityStackManager's stack while it lives,
 * shows toasts and tips, and calls onAppCameBackToForeground when the app returns from the
 * background.
 */
public abstract class BaseCjActivity extends AppCompatActivity {
    private static int startedActivities;
    private static boolean inBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().addActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        startedActivities++;
        if (startedActivities == 1 && inBackground) {
            inBackground = false;
            onAppCameBackToForeground();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        startedActivities--;
        if (startedActivities == 0 && !isChangingConfigurations()) {
            inBackground = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackManager.getInstance().removeActivity(this);
    }

    /** Called on the started activity when the app comes back from the background. */
    protected void onAppCameBackToForeground() {
    }

    public void showToast(String text) {
        ToastUtils.showShort(text);
    }

    public void showTip(String text) {
        ToastUtils.showShort(text);
    }
}
