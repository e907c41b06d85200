/*
 * Shows short toasts through ToastUtils. The text can come straight from a string, from a string
 * resource looked up in the application's resources, or from a custom layout inflated from an
 * activity and centered on screen. isActivityAlive is true only for an activity that is non-null,
 * not destroyed and not finishing.
 */
package account;

import android.app.Activity;
import android.app.Application;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;
import com.cj.commlib.databinding.LayoutToast2Binding;

import app.activity.AppContext;

public class ToastHelper {

    public static void showLayoutToast(Activity activity, String str) {
        LayoutToast2Binding bind = LayoutToast2Binding.inflate(activity.getLayoutInflater());
        bind.textView.setText(str);
        ToastUtils mToastUtils = new ToastUtils();
        mToastUtils.setGravity(Gravity.CENTER, 0, 0);
        // Cancels any toast already up, so an earlier one does not stay on screen alongside the
        // new view.
        ToastUtils.cancel();
        mToastUtils.show(bind.getRoot());
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }

    public static void showResToast(int strId) {
        // Resource ids of 0 or below show nothing.
        if (strId > 0) {
            AppContext appContext = AppContext.getInstance();
            Application application = appContext.getApplication();
            String msg = application.getResources().getString(strId);
            showToast(msg);
        }
    }


    public static void showToast(String str) {
        ToastUtils.showShort(str);
    }
}
