/*
 * Common base for the app's activities. onCreate registers the activity with ActivityStackManager
 * and onDestroy removes it. A static count of started activities, shared by all instances, tells
 * when the whole app leaves and re-enters the foreground. Toasts, tips and one reusable loading
 * dialog per activity are shared helpers.
 */
package com.cj.commlib.app;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;

import app.activity.ActivityStackManager;

/**
 * Base of the app's activities: keeps each one on ActivityStackManager's stack while it lives,
 * shows toasts and tips, and calls onAppCameBackToForeground when the app returns from the
 * background.
 */
public abstract class BaseCjActivity extends AppCompatActivity {
    /**
     * Shared by every activity: onStart adds one and onStop subtracts one.
     */
    private static int startedActivities;
    private static boolean inBackground;

    public Context context;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ActivityStackManager.getInstance().addActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        startedActivities++;
        // Runs only on the first start after the count reached zero, and never on first launch
        // because inBackground starts false; for example, A stops (count 0, background set), then
        // A starts again (count 1) and the callback runs.
        if (startedActivities == 1 && inBackground) {
            inBackground = false;
            onAppCameBackToForeground();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        startedActivities--;
        // A rotation stops and restarts the activity; skipping the flag here keeps a configuration
        // change from counting as a trip to the background.
        if (startedActivities == 0 && !isChangingConfigurations()) {
            inBackground = true;
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is torn down, because a dialog still showing
        // on a destroyed activity leaks its window.
        hideLoading();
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

    /** Shows a modal loading dialog with this text (one at a time). */
    public void showLoading(String text) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(text);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    /** The view with this id, clicks on it going to listener. */
    public <T extends View> T findView(int id, View.OnClickListener listener) {
        T view = findView(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return view;
    }
}
