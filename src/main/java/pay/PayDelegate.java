/*
 * Implements PayHandler using the app's own screens. It reads the current user from AppState,
 * opens login and order activities through ActivityOpener, and reports results to an
 * ActionCallback. order registers the instance on the default EventBus, so a later successful
 * LoginPayStatues event is sent as JSON to the stored callback. destroy clears the activity and
 * callback and unregisters from the bus. Several hooks only log.
 */
package pay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import account.AppState;
import account.UserBean;

import com.event.LoginPayStatues;
import com.google.gson.Gson;

import app.common.ActivityOpener;

import jsbridge.ActionCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import payapi.PayHandler;

import util.AppUtil;
import log.Logger;

public class PayDelegate implements PayHandler {

    public String tag = "DefaultPayDelegate";
    /**
     * Set in onCreate and used by setLogin; a setLogin call before onCreate passes a null activity
     * to ActivityOpener.
     */
    public Activity activity;
    /**
     * Replaced by setCallback and by each order call; onOrderLoginPayEvent reads whichever
     * callback was stored last.
     */
    public ActionCallback callback;

    @Override
    public void onCreate(Activity activity) {
        this.activity = activity;
        Log.i(tag, "onCreate: ");
    }

    @Override
    public void init(Application application) {
        Logger.d(tag, "init: ");

    }

    @Override
    public String getUserId() {
        UserBean userInfo = AppState.getInstance().getUserInfo();
        String memeberId = userInfo.getBestMemberId();
        // TextUtils.isEmpty treats null and "" alike, so a user with no member id is identified by
        // the device hash instead.
        return TextUtils.isEmpty(memeberId) ? userInfo.getDeviceHash() : memeberId;
    }

    @Override
    public void auth(String callbackUrl, ActionCallback cb) {
        Logger.d(tag, "auth: " + callbackUrl);
    }

    @Override
    public void setCallback(ActionCallback actionCallback) {
        this.callback = actionCallback;
    }

    @Override
    public void getPlayUrl(String content, ActionCallback actionCallback) {
        Logger.d(tag, "getPlayUrl: " + content);

    }

    @Override
    public void order(Context context, String content, ActionCallback callback) {

        this.callback = callback;
        Logger.d(tag, "order: " + content);
        // EventBus throws if the same subscriber registers twice, so this check lets order be
        // called repeatedly.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        new ActivityOpener(context).openOrder(null);
    }

    @Override
    public boolean setLogin(boolean content) {
        new ActivityOpener(activity).openLogin(content);
        // Always returns false, whatever the login screen later does.
        return false;
    }

    @Override
    public String getUserInfo(String content, ActionCallback callback) {
        Logger.d(tag, "getUserInfo: " + content);
        UserBean userInfo = AppState.getInstance().getUserInfo();
        String userInfoJson = new Gson().toJson(userInfo);
        if (callback != null) {
            // The callback gets the whole user object as JSON through onInfo, and then the
            // resolved id through onSuccess.
            callback.onInfo(userInfoJson);
        }
        String uid = userInfo.getUserId();
        if (TextUtils.isEmpty(uid)) {
            // Falls back to getUserId, which in turn may fall back to the device hash. The
            // returned id is therefore the first non-empty value among userId, best member id and
            // device hash.
            uid = getUserId();
        }
        if (callback != null) {
            callback.onSuccess(uid);
        }
        return uid;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // A JSONException from parsing the result is only printed, so a bad result never
            // reaches the caller.
            String json = AppUtil.getResultJson(data);
            Logger.d(tag, "onActivityResult: " + requestCode + " ,resultCode=" + resultCode + " json=" + json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.i(tag, "onNewIntent: ");
    }

    @Override
    public void onResume() {
        Log.i(tag, "onResume: ");
    }


    @Override
    public void destroy() {
        Logger.d(tag, "destroy: ");
        this.activity = null;
        this.callback = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderLoginPayEvent(LoginPayStatues loginPayStatues) {
        // Only successful events are forwarded, so the callback gets nothing when a login or
        // payment fails.
        if (loginPayStatues.isSuccess()) {
            if (callback != null) {
                Gson gson = new Gson();
                String json = gson.toJson(loginPayStatues);
                callback.onInfo(json);
            }
        }
    }

}
